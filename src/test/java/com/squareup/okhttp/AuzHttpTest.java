/*
 * Calls AuzHttp's post and get against StubServer over http and https and records each outcome in
 * a Result callback. Result.await polls the main looper, where the callbacks are delivered, and
 * fails unless onFinish ran within about ten seconds. The tests cover a parsed login, a server
 * error code and message, and a session-ended answer that also posts an AuzEvent on the EventBus.
 * They also cover a network failure mapped to the wrapper's own code. SIG and MEMBER_ID are
 * static, so each test first resets them to logged out.
 */
package com.squareup.okhttp;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.lanralin.login.bean.LoginResponseBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AuzHttpTest {

    /** What reached the callback: the data, or the code and message. */
    static class Result extends DataJson_Cb {
        String data;
        Integer code;
        String msg;
        boolean finished;

        @Override
        public void onSuccess(String data) {
            this.data = data;
        }

        @Override
        public void onFailure(int errorCode, String msg) {
            this.code = errorCode;
            this.msg = msg;
        }

        @Override
        public void onFinish() {
            finished = true;
        }

        Result await() throws InterruptedException {
            // 400 waits of 25 ms give a ten-second limit, and idling after each sleep runs any
            // callback posted to the main looper meanwhile.
            for (int i = 0; i < 400 && !finished; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Every test goes through await, failures included, so finished must be set after
            // either outcome.
            assertEquals("callback on the main thread", true, finished);
            return this;
        }
    }

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void loggedOut() {
        // Clearing the static session between tests keeps an earlier login's sign off these
        // requests.
        AuzHttp.SIG = "";
        AuzHttp.MEMBER_ID = "";
    }

    static Result login(String url, String mobile, String password) throws InterruptedException {
        Params params = new Params();
        params.add("Account", mobile);
        // The password is sent as the Base64 of its UTF-8 bytes, under the Account and Password
        // keys.
        params.add("Password", Base64.getEncoder().encodeToString(password.getBytes(StandardCharsets.UTF_8)));
        Result result = new Result();
        AuzHttp.post(url, params, result, "AuzHttpTest");
        return result.await();
    }

    @Test
    public void callOverHttpReturnsTheParsedData() throws Exception {
        Result result = login("http://api.shop.example/api/Account/LoginByPwd", "13800138000", "123456");
        LoginResponseBean bean = JSON.parseObject(result.data, LoginResponseBean.class);
        assertEquals("10001", bean.getMemberId());
        assertEquals("张三", bean.getRealName());
        assertFalse(bean.getSign().isEmpty());
    }

    @Test
    public void callOverHttpsReturnsTheParsedData() throws Exception {
        Result result = login("https://api.shopping.example/api/Account/LoginByPwd", "13900139000", "654321");
        LoginResponseBean bean = JSON.parseObject(result.data, LoginResponseBean.class);
        assertEquals("10002", bean.getMemberId());
        assertEquals(1, bean.getMemberRole());
    }

    @Test
    public void serverErrorReachesOnFailureWithItsCodeAndMessage() throws Exception {
        Result result = login("https://api.shop.example/api/Account/LoginByPwd", "13800138000", "wrong");
        // Code 1 and its message come from the server's answer and reach onFailure unchanged.
        assertEquals(Integer.valueOf(1), result.code);
        assertEquals("账号或密码错误", result.msg);
    }

    static class SessionWatcher {
        AuzEvent event;

        @Subscriber
        private void onAuzEventCome(AuzEvent event) {
            this.event = event;
        }
    }

    @Test
    public void sessionEndedAnswerPostsAuzEvent() throws Exception {
        SessionWatcher watcher = new SessionWatcher();
        // Registering before the call ensures the watcher is on the bus when the session-ended
        // answer is handled.
        EventBus.getDefault().register(watcher);
        try {
            // A sign that was never issued gets code 6 from the server; onFailure must receive it,
            // and an AuzEvent with the same code and message must be posted.
            AuzHttp.SIG = "not-a-login";
            AuzHttp.MEMBER_ID = "10001";
            Result result = new Result();
            AuzHttp.post("http://api.shop.example/api/UploadFile/UploadFiles", new Params(), result, "AuzHttpTest");
            result.await();
            assertEquals(Integer.valueOf(6), result.code);
            assertNotNull(watcher.event);
            assertEquals(6, watcher.event.getCode());
            assertEquals(result.msg, watcher.event.getMsg());
        } finally {
            // Unregistering in finally keeps a failed assertion from leaving the watcher on the
            // default bus for later tests.
            EventBus.getDefault().unregister(watcher);
        }
    }

    @Test
    public void networkFailureReachesOnFailureWithTheWrappersCode() throws Exception {
        // localhost is no proxy's (http.nonProxyHosts), and nothing listens on port 1.
        Result result = new Result();
        AuzHttp.get("http://localhost:1/api/Account/LoginByPwd", new Params(), result, "AuzHttpTest");
        result.await();
        // The connection never opens, so the code and message come from the wrapper itself, not
        // from any server body.
        assertEquals(Integer.valueOf(-11), result.code);
        assertEquals("网络故障，请检查网络!", result.msg);
    }
}

/*
 * Logs in through AuzHttp, stores the sign and member id in its statics, then uploads one cached
 * file with ImgUpload and checks the server's answer. The answer's resultList must hold one
 * successful entry whose full path includes the business module. Fetching that path with
 * NetCacheUtils must write back the same bytes. Each step waits by polling the main looper, where
 * the callbacks arrive.
 */
package com.zallario;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.lanralin.login.bean.LoginResponseBean;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.Params;
import com.zallario.bean.UploadBean;
import com.zalnetec.utils.NetCacheUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImgUploadTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /**
     * Waits up to 400 times 25 ms until a callback fills done[0]; the one-slot array gives
     * anonymous callbacks somewhere to write.
     */
    private static void idleUntil(Object[] done) throws InterruptedException {
        for (int i = 0; i < 400 && done[0] == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void uploadAnswersTheStoredFilesUrlWhichServesTheFile() throws Exception {
        final Object[] login = {null};
        Params params = new Params().add("Account", "13800138000")
                .add("Password", Base64.getEncoder().encodeToString("123456".getBytes(StandardCharsets.UTF_8)));
        AuzHttp.post("https://api.shop.example/api/Account/LoginByPwd", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                login[0] = JSON.parseObject(data, LoginResponseBean.class);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
            }
        }, "ImgUploadTest");
        idleUntil(login);
        // The upload needs a logged-in session, so the login's sign and member id go into
        // AuzHttp's statics first; if the login fails, login[0] stays null and this line throws.
        AuzHttp.SIG = ((LoginResponseBean) login[0]).getSign();
        AuzHttp.MEMBER_ID = ((LoginResponseBean) login[0]).getMemberId();

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        byte[] bytes = "a picked photo".getBytes(StandardCharsets.UTF_8);
        Files.write(photo.toPath(), bytes);
        final Object[] response = {null};
        // setBusinessModule returns the uploader for chaining, and its 7 reappears as the folder
        // in the stored file's url.
        new ImgUpload(RuntimeEnvironment.getApplication(), "http://api.shop.example/api/UploadFile/UploadFiles",
                Collections.singletonList(photo.getPath()), AuzHttp.MEMBER_ID, new UpLoadListener() {
            @Override
            public void onComplete(boolean isSuccess, String answer) {
                // A failure is marked with a prefix, so the JSON parse below fails instead of
                // passing on the error text.
                response[0] = isSuccess ? answer : "failed: " + answer;
            }
        }, "ImgUploadTest").setBusinessModule(7).doUpload();
        idleUntil(response);

        // resultList is a JSON string inside the answer's object, so it is read as a string and
        // parsed a second time into beans.
        List<UploadBean> results = JSON.parseArray(JSON.parseObject((String) response[0]).getString("resultList"), UploadBean.class);
        assertEquals(1, results.size());
        assertTrue(results.get(0).getIsSuccess());
        String url = results.get(0).getFullPath();
        assertTrue(url, url.startsWith("http://img.shop.example/upload/7/") && url.endsWith(".jpg"));

        File copy = new File(RuntimeEnvironment.getApplication().getCacheDir(), "copy.jpg");
        new NetCacheUtils().getBitmapFromNet(url, copy);
        // The copy is written in the background, so the loop waits until it is as long as the
        // original before the bytes are compared.
        for (int i = 0; i < 400 && copy.length() < bytes.length; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));
    }
}

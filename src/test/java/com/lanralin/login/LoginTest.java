/*
 * Exercises the login screens against the stub server: phone registration with an SMS code
 * followed by a password, password login, SMS-code login, password reset, refused code requests,
 * and third-party sign-in with phone binding. openLogin reaches LoginActivity through the member
 * tab of the main screen, and passwordLogin and accountLogin fill in its account page. smsCode
 * taps a code button and pulls the six-digit code out of what is printed to System.out. The tests
 * check AccountMgr's session, the latest toast, and whether the login screen finished.
 */
package com.lanralin.login;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.lanralin.MainActivity;
import com.lanralin.R;
import com.lanralin.Screens;
import com.lanralin.app.AccountMgr;
import com.lanralin.login.fragment.PhoneLoginFragment;
import com.squareup.okhttp.AuzHttp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void server() {
        stubserver.StubServer.start();
    }

    @Test
    public void registeringANewPhoneLogsItInAndItsPasswordThenLogsIn() throws Exception {
        Activity login = openLogin();
        login.findViewById(R.id.tv_phone_login_registered).performClick();
        RegisteredActivity phone = Screens.next(login, RegisteredActivity.class);
        type(phone, R.id.et_registered_login, "13712345678");
        // The code is read after the phone is typed, because smsCode taps the obtain view and
        // waits for output addressed to that number.
        type(phone, R.id.et_registered_login_verification_code, smsCode(phone.findViewById(R.id.tv_registered_login_to_obtain), "13712345678"));
        phone.findViewById(R.id.tv_registered_login_next).performClick();
        // The password page is started only after the server answers, so the test waits for a
        // started intent before taking it.
        Screens.await(() -> shadowOf(phone).peekNextStartedActivity() != null);
        RegisteredPasswordActivity password = Screens.next(phone, RegisteredPasswordActivity.class);
        type(password, R.id.et_registered_password_login, "abc123");
        type(password, R.id.et_registered_password_login_again, "abc123");
        password.findViewById(R.id.tv_registered_login).performClick();
        // Login completes asynchronously after the password is submitted.
        Screens.await(() -> AccountMgr.isLogin(password));
        // Kept so the later password login can be shown to reach the same member.
        String memberId = AccountMgr.getMemberId(password);
        assertEquals("13712345678", AccountMgr.getMobile(password));
        Screens.next(password, MainActivity.class);

        // Logs out first, so the second login has to go through the account page.
        AccountMgr.logout(password);
        Activity again = passwordLogin("13712345678", "abc123");
        Screens.await(() -> AccountMgr.isLogin(again));
        assertEquals(memberId, AccountMgr.getMemberId(again));
        // After a password login, AuzHttp's static SIG and MEMBER_ID must match the session
        // AccountMgr stores.
        assertEquals(AccountMgr.getSignStr(again), AuzHttp.SIG);
        assertEquals(memberId, AuzHttp.MEMBER_ID);
        // A successful login finishes the login screen; the wrong-password test expects the
        // opposite.
        assertTrue(again.isFinishing());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStaysLoggedOut() throws Exception {
        // Elsewhere this phone logs in with 654321, so 000000 is a wrong password.
        Activity login = passwordLogin("13900139000", "000000");
        Screens.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AccountMgr.isLogin(login));
        assertFalse(login.isFinishing());
    }

    @Test
    public void theSmsCodeTheServerSentLogsInAndAWrongOneDoesNot() throws Exception {
        Activity login = openLogin();
        type(login, R.id.et_phone_login_fg, "13900139000");
        String code = smsCode(login.findViewById(R.id.tv_phone_login_to_obtain), "13900139000");
        // Types a code that always differs from the real one: 000001 if the server sent 000000,
        // otherwise 000000.
        type(login, R.id.et_phone_login_verification_code, code.equals("000000") ? "000001" : "000000");
        login.findViewById(R.id.tv_phone_login).performClick();
        Screens.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AccountMgr.isLogin(login));

        // Same screen and phone; the code the server sent now logs in after the refused attempt.
        type(login, R.id.et_phone_login_verification_code, code);
        login.findViewById(R.id.tv_phone_login).performClick();
        Screens.await(() -> AccountMgr.isLogin(login));
        // 10002 is the member id the server returns for this phone.
        assertEquals("10002", AccountMgr.getMemberId(login));
        assertTrue(login.isFinishing());
    }

    @Test
    public void afterAPasswordResetTheNewPasswordLogsInAndTheOldOneDoesNot() throws Exception {
        Activity login = openLogin();
        // Switches to the account page, which holds the link to the password-reset screen.
        login.findViewById(R.id.rb_login_radio02).performClick();
        login.findViewById(R.id.tv_account_login_back).performClick();
        PasswordBackActivity back = Screens.next(login, PasswordBackActivity.class);
        type(back, R.id.et_password_back_phone, "13700137000");
        type(back, R.id.et_password_back_phone_validation, smsCode(back.findViewById(R.id.tv_password_back_login_to_obtain), "13700137000"));
        type(back, R.id.et_password_back_login, "222222");
        type(back, R.id.et_password_back_login_again, "222222");
        back.findViewById(R.id.tv_password_back_registered).performClick();
        // The reset screen finishing marks success, so the toast is checked only after it.
        Screens.await(back::isFinishing);
        assertEquals("密码找回成功", ShadowToast.getTextOfLatestToast());
        assertTrue("the new password goes over TLS", stubserver.StubServer.overTls("/api/Account/FindLoginPassword"));

        // Back on the same login screen, still on its account page, 111111 must fail after the
        // reset and 222222 must succeed.
        type(login, R.id.et_account_login, "13700137000");
        type(login, R.id.et_account_login_fg_password, "111111");
        login.findViewById(R.id.tv_account_login).performClick();
        Screens.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.et_account_login_fg_password, "222222");
        login.findViewById(R.id.tv_account_login).performClick();
        Screens.await(() -> AccountMgr.isLogin(login));
        assertEquals("10008", AccountMgr.getMemberId(login));
    }

    @Test
    public void anEmptyPhoneIsRefusedBeforeAnyRequestAndARegisteredOneByTheServer() throws Exception {
        Activity login = openLogin();
        login.findViewById(R.id.tv_phone_login_registered).performClick();
        RegisteredActivity phone = Screens.next(login, RegisteredActivity.class);
        View obtain = phone.findViewById(R.id.tv_registered_login_to_obtain);
        // No phone is typed, so the refusal comes before any request. Idling the main looper
        // delivers the toast, and the enabled button with its first label shows that no countdown
        // began.
        obtain.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(obtain.isEnabled());
        assertTrue(Screens.shows(obtain, "获取验证码"));

        // A registered phone gets no code: the server refuses, and the countdown stops.
        type(phone, R.id.et_registered_login, "13800138000");
        // The server refuses this phone; the button is enabled again and shows its retry label.
        obtain.performClick();
        Screens.await(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(obtain.isEnabled());
        assertTrue(Screens.shows(obtain, "重获验证码"));
    }

    @Test
    public void aDeclinedThirdPartySignInShowsTheCodesMessage() throws Exception {
        Activity login = openLogin();
        // The sign-in ends as cancelled here; the screen stays logged out and open.
        login.findViewById(R.id.ph_login_fg_wx).performClick();
        Screens.await(() -> "授权取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AccountMgr.isLogin(login));
        assertFalse(login.isFinishing());
    }

    @Test
    public void aThirdPartyUserWithoutAMemberBindsAPhone() throws Exception {
        Activity login = openLogin();
        login.findViewById(R.id.ph_login_fg_qq).performClick();
        // QQ sign-in is cancelled the same way, so the test calls the next step itself.
        Screens.await(() -> "授权取消".equals(ShadowToast.getTextOfLatestToast()));
        // What the sign-in's listener does when QQ answers with its user.
        PhoneLoginFragment fragment = (PhoneLoginFragment) ((LoginActivity) login).getSupportFragmentManager().getFragments().get(0);
        // Passes an openid, token, nickname and avatar URL; with no member for this identity, the
        // binding screen opens and shows the nickname.
        fragment.thirdinfobytoken("qq-openid-1", "qq-token-1", "QQ酒友", "http://img.shop.example/head/qq-1.png");
        Screens.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        AssociatedPhoneActivity bind = Screens.next(login, AssociatedPhoneActivity.class);
        assertTrue(Screens.shows(bind.getWindow().getDecorView(), "QQ酒友"));
        assertTrue(Screens.shows(bind.getWindow().getDecorView(), "关联后，您的QQ账号和手机账户都可以登录519真快APP"));
        type(bind, R.id.et_at_phone_login, "13712340000");
        type(bind, R.id.et_at_phone_login_verification_code, smsCode(bind.findViewById(R.id.tv_at_phone_login_to_obtain), "13712340000"));
        bind.findViewById(R.id.tv_at_phone_complete).performClick();
        // Completing the binding logs the member in and finishes the binding screen.
        Screens.await(() -> AccountMgr.isLogin(bind));
        String memberId = AccountMgr.getMemberId(bind);
        assertTrue(bind.isFinishing());

        AccountMgr.logout(bind);
        Activity again = openLogin();
        again.findViewById(R.id.ph_login_fg_qq).performClick();
        fragment = (PhoneLoginFragment) ((LoginActivity) again).getSupportFragmentManager().getFragments().get(0);
        // The same QQ identity now belongs to the bound member, so this call logs in directly with
        // the same id.
        fragment.thirdinfobytoken("qq-openid-1", "qq-token-1", "QQ酒友", "http://img.shop.example/head/qq-1.png");
        Screens.await(() -> AccountMgr.isLogin(again));
        assertEquals(memberId, AccountMgr.getMemberId(again));
    }

    /** The login screen as the member centre opens it for a logged-out user. */
    private static Activity openLogin() {
        Activity main = Screens.main();
        main.findViewById(R.id.rb_me).performClick();
        main.findViewById(R.id.rel_include_login).performClick();
        return Screens.next(main, LoginActivity.class);
    }

    /** The login screen's account page, filled in and tapped. */
    private static Activity passwordLogin(String mobile, String password) {
        Activity login = openLogin();
        accountLogin(login, mobile, password);
        return login;
    }

    /** Fills in the account page of the login screen with the phone and password, and taps its login. */
    public static void accountLogin(Activity login, String mobile, String password) {
        login.findViewById(R.id.rb_login_radio02).performClick();
        type(login, R.id.et_account_login, mobile);
        type(login, R.id.et_account_login_fg_password, password);
        login.findViewById(R.id.tv_account_login).performClick();
    }

    /**
     * setText replaces earlier text, so retyping a field, as the reset test does, overwrites it.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the view that asks for a code and reads the code the server sent the phone from its output, the SMS gateway's stand-in. */
    private static String smsCode(View obtain, String mobile) throws Exception {
        // Swaps System.out for a UTF-8 buffer around the tap and restores it in the finally block,
        // even when the wait fails.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            obtain.performClick();
            // The pattern is tied to this phone, so output for other numbers is ignored; the group
            // captures exactly six digits.
            Pattern sms = Pattern.compile("SMS to " + mobile + ": (\\d{6})");
            Screens.await(() -> sms.matcher(printed.toString("UTF-8")).find());
            // The await lambda's matcher is not kept, so the buffer is matched again to read the
            // group. The first match in this call's buffer is returned.
            Matcher matcher = sms.matcher(printed.toString("UTF-8"));
            matcher.find();
            return matcher.group(1);
        } finally {
            System.setOut(out);
        }
    }
}

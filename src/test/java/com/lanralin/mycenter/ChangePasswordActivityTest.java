/*
 * Tests changing the password from the personal data screen. Each test logs in, opens personal
 * data and then the change screen, fills the three fields and submits through submit(). The
 * success case checks the toast, that the route was reached over TLS, the logout, the server
 * refusing the old password and the new one working through the login screen opened next. The
 * failure case checks that the server's message is shown and that the session is kept. login()
 * asks the server directly so that both cases compare the screen with the server's state.
 */
package com.lanralin.mycenter;

import android.app.Activity;
import android.widget.EditText;

import com.lanralin.R;
import com.lanralin.Screens;
import com.lanralin.app.AccountMgr;
import com.lanralin.login.LoginActivity;
import com.lanralin.login.LoginTest;
import com.squareup.okhttp.Params;
import com.zalnetec.utils.Base64;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    @BeforeClass
    public static void server() {
        stubserver.StubServer.start();
    }

    @Test
    public void aChangedPasswordLogsInAndTheOldOneDoesNot() throws Exception {
        final PersonalDataActivity personal = personal();
        final ChangePasswordActivity change = CentreTab.open(personal, R.id.tv_personal_data_modify_btn, ChangePasswordActivity.class);
        try {
            // The current password is given once and the new one is given twice, in both
            // new-password fields.
            submit(change, "654321", "wine2026");
            Screens.await(change::isFinishing);
            assertEquals("修改成功,请用新密码重新登录", ShadowToast.getTextOfLatestToast());
            assertTrue("the passwords go over TLS", stubserver.StubServer.overTls("/api/Member/UpdatePassword"));
            assertFalse(AccountMgr.isLogin(change));
            // The server must now refuse the old password; the login helper returns its answer as
            // text.
            assertEquals("refused: 账号或密码错误", login("654321"));

            // The login screen it opened takes the new password; the personal data screen has closed.
            final LoginActivity login = Screens.next(change, LoginActivity.class);
            LoginTest.accountLogin(login, "13900139000", "wine2026");
            // The login counts only once the stored member id is that of this account, not just
            // any logged-in state.
            Screens.await(() -> AccountMgr.isLogin(login) && "10002".equals(AccountMgr.getMemberId(login)));
            assertTrue(personal.isFinishing());
        } finally {
            // Runs even when an assertion fails. If the new password still logs in, the password
            // is set back so that the other tests, which log in with 654321, keep working. Both
            // passwords are Base64-encoded, as in login().
            if (!login("wine2026").startsWith("refused")) {
                Screens.login(RuntimeEnvironment.getApplication(), "13900139000", "wine2026");
                Screens.call("Member/UpdatePassword", new Params().add("OldPassword", Base64.encode("wine2026".getBytes()))
                        .add("NewPassword", Base64.encode("654321".getBytes())));
            }
        }
    }

    @Test
    public void aWrongOldPasswordShowsTheServersMessage() throws Exception {
        ChangePasswordActivity change = CentreTab.open(personal(), R.id.tv_personal_data_modify_btn, ChangePasswordActivity.class);
        // A wrong current password must leave the screen open and the member logged in.
        submit(change, "000000", "wine2026");
        Screens.await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
        assertTrue(AccountMgr.isLogin(change));
        // The server still accepts the unchanged password, and its answer carries the member id.
        assertTrue(login("654321").contains("\"MemberId\":\"10002\""));
    }

    private static PersonalDataActivity personal() throws Exception {
        Activity main = CentreTab.show("13900139000", "654321");
        // The login header of the centre tab opens personal data for a logged-in member.
        return CentreTab.open(main, R.id.rel_include_login, PersonalDataActivity.class);
    }

    private static void submit(Activity change, String now, String password) {
        ((EditText) change.findViewById(R.id.et_change_password_now)).setText(now);
        ((EditText) change.findViewById(R.id.et_change_password_new)).setText(password);
        ((EditText) change.findViewById(R.id.et_change_password_new_again)).setText(password);
        CentreTab.tap(change, R.id.tv_change_password);
    }

    /** What the server's password login answers for member 13900139000 with the password. */
    private static String login(String password) throws Exception {
        // Passwords are sent Base64-encoded from their bytes in the platform's default charset.
        return Screens.call("Account/LoginByPwd", new Params().add("Account", "13900139000")
                .add("Password", Base64.encode(password.getBytes())));
    }
}

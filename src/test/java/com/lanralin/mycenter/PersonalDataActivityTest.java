/*
 * Covers two actions of the personal data screen. The avatar test picks a photo through
 * Screens.pickPhoto and waits for the success toast. It then checks that the stored head picture
 * URL is the one the server reports, and that fetching it returns the picked file's bytes. The
 * logout test taps exit, which must close personal data, open a main screen and clear the account,
 * member id and request signature. The centre tab must then show its logged-out header, and
 * tapping that header leads to login.
 */
package com.lanralin.mycenter;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lanralin.MainActivity;
import com.lanralin.R;
import com.lanralin.Screens;
import com.lanralin.app.AccountMgr;
import com.lanralin.login.LoginActivity;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.Params;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PersonalDataActivityTest {

    @BeforeClass
    public static void server() {
        stubserver.StubServer.start();
    }

    @Test
    public void aPickedPhotoIsUploadedAndSavedAsTheAvatar() throws Exception {
        Activity main = CentreTab.show("13900139000", "654321");
        final PersonalDataActivity personal = CentreTab.open(main, R.id.rel_include_login, PersonalDataActivity.class);
        String photo = Screens.pickPhoto(personal, R.id.rel_personal_data_photo);

        Screens.await(() -> "修改头像成功".equals(ShadowToast.getTextOfLatestToast()));
        String url = AccountMgr.getHeadPic(personal);
        // Passing the URL as the message shows it when the prefix check fails.
        assertTrue(url, url.startsWith("http://img.shop.example/upload/7/"));
        assertEquals(url, JSON.parseObject(Screens.call("Member/GetMemberInfo", new Params())).getString("HeadPic"));
        // The round trip must keep the file byte for byte: the bytes read from disk must equal
        // those the server serves at the saved URL.
        assertArrayEquals(Files.readAllBytes(new File(photo).toPath()), CentreTab.fetch(url));
    }

    @Test
    public void logoutClearsTheAccountAndTheCentreShowsLoggedOutLeadingToLogin() throws Exception {
        Activity main = CentreTab.show("13800138000", "123456");
        PersonalDataActivity personal = CentreTab.open(main, R.id.rel_include_login, PersonalDataActivity.class);
        MainActivity again = CentreTab.open(personal, R.id.tv_login_exit, MainActivity.class);
        assertTrue(personal.isFinishing());
        assertFalse(AccountMgr.isLogin(again));
        // After logout the member id and AuzHttp.SIG are empty strings rather than null.
        assertEquals("", AccountMgr.getMemberId(again));
        assertEquals("", AuzHttp.SIG);

        again.findViewById(R.id.rb_me).performClick();
        View root = again.getWindow().getDecorView();
        assertTrue(Screens.shows(root, "登录/注册"));
        // While logged out, the header's name view is hidden.
        assertFalse(again.findViewById(R.id.tv_include_login_name).isShown());
        CentreTab.tap(again, R.id.rel_include_login);
        // The header tap now starts the login screen instead of personal data.
        Screens.started(again, LoginActivity.class);
    }
}

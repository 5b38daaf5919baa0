/*
 * Checks two screens reached from the member centre. The first test plants a 2 KB file in a cache
 * sub-folder and asks to clear the cache, expecting the dialog to show a size in KB. After
 * confirming, it expects the folder to be gone and a second request to report zero bytes. The
 * second test opens the about and agreement screens and fetches the URL each web view last loaded,
 * then checks the page's heading.
 */
package com.lanralin.mycenter;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanralin.R;
import com.lanralin.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @BeforeClass
    public static void server() {
        stubserver.StubServer.start();
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        Activity main = CentreTab.show(null, null);
        SettingsActivity settings = CentreTab.open(main, R.id.tv_my_more, SettingsActivity.class);
        assertTrue(Screens.shows(settings.getWindow().getDecorView(), "当前版本：V1.1.8"));
        final File folder = new File(settings.getCacheDir(), "pages");
        // mkdirs returns false when the folder already exists, so this also proves the cache
        // started without it.
        assertTrue(folder.mkdirs());
        // 2048 zero bytes make the reported size non-zero. The pattern accepts any KB figure, such
        // as 2 or 2.0.
        Files.write(new File(folder, "page.tmp").toPath(), new byte[2048]);

        CentreTab.tap(settings, R.id.tv_settings_cache);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String asked = ((TextView) dialog.findViewById(R.id.tv_dialog_content)).getText().toString();
        assertTrue(asked, asked.matches("缓存大小为[0-9.]+KB,确认要清除缓存么？"));
        dialog.findViewById(R.id.tv_dialog_rightbtn).performClick();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        // The folder may be deleted after the toast, so its absence is awaited instead of asserted
        // at once.
        Screens.await(() -> !folder.exists());

        CentreTab.tap(settings, R.id.tv_settings_cache);
        // Once the cache is cleared, the prompt must read exactly 0B, with no unit conversion.
        assertEquals("缓存大小为0B,确认要清除缓存么？",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content)).getText().toString());
    }

    @Test
    public void aboutAndTheAgreementShowTheServersPages() throws Exception {
        Activity main = CentreTab.show(null, null);
        AboutWeActivity about = CentreTab.open(main, R.id.tv_my_on, AboutWeActivity.class);
        assertTrue(page(about, R.id.about_we_web).contains("<h1>关于我们</h1>"));

        SettingsActivity settings = CentreTab.open(main, R.id.tv_my_more, SettingsActivity.class);
        UserAgreementActivity agreement = CentreTab.open(settings, R.id.tv_settings_agreement, UserAgreementActivity.class);
        assertTrue(page(agreement, R.id.lucky_web).contains("<h1>用户协议</h1>"));
        CentreTab.open(settings, R.id.tv_settings_about_we, AboutWeActivity.class);
    }

    /** The page that the screen's web view loaded, as the server serves it. */
    private static String page(Activity activity, int webView) throws Exception {
        // The shadow records only the address the web view was told to load, not its content, so
        // the page is fetched from the server separately.
        String url = shadowOf((WebView) activity.findViewById(webView)).getLastLoadedUrl();
        return new String(CentreTab.fetch(url), StandardCharsets.UTF_8);
    }
}

/*
 * Checks the update prompt the main screen shows on start, which depends on the installed version
 * name that start writes into the shadow package manager. For an older version the server still
 * serves, the dialog offers both buttons. Accepting it shows a progress dialog, downloads a
 * package and starts an install intent for it. For a version the server no longer serves, the
 * dialog hides its left button. For the current version no dialog appears, and a manual check from
 * settings only raises a toast. dialogOf picks dialogs by owning screen and type from
 * Robolectric's list of shown dialogs.
 */
package com.lanralin.upgrade;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

import com.lanralin.R;
import com.lanralin.Screens;
import com.lanralin.app.MallApplication;
import com.lanralin.mycenter.SettingsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.Scanner;
import java.util.zip.ZipFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpgradeMechanismTest {

    @BeforeClass
    public static void server() {
        stubserver.StubServer.start();
    }

    @Test
    public void aNewerServerVersionShowsTheDialogAndDownloadsThePackage() throws Exception {
        Activity main = start("1.1.7");
        // The version check answers asynchronously, so the dialog is awaited rather than read at
        // once.
        Screens.await(() -> dialogOf(main, Dialog.class) != null);
        Dialog dialog = dialogOf(main, Dialog.class);
        assertTrue(Screens.shows(dialog.getWindow().getDecorView(), "发现新版本 V1.1.8"));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_dialog_leftbtn).getVisibility());
        // Emptying the queue here makes the next started intent read below the install one, not a
        // screen the main screen opened itself.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what the screen opened while starting
        }

        // The right button accepts the update. The progress dialog exists right after the click,
        // and finding it closed at 100 once the install starts shows the download ran to its end.
        dialog.findViewById(R.id.tv_dialog_rightbtn).performClick();
        ProgressDialog progress = dialogOf(main, ProgressDialog.class);
        Screens.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertFalse(progress.isShowing());
        assertEquals(100, progress.getProgress());
        // The intent's data is the downloaded file's path; the package is opened as a zip, and its
        // version.txt must name the newer version.
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        try (ZipFile apk = new ZipFile(install.getData().getPath());
             InputStream version = apk.getInputStream(apk.getEntry("version.txt"))) {
            assertEquals("com.lanralin 1.1.8", new Scanner(version, "UTF-8").nextLine());
        }
    }

    @Test
    public void aVersionTheServerNoLongerServesMustUpdate() throws Exception {
        // For this older version the dialog comes with its left button GONE, which the test takes
        // as an update that must be made.
        Activity main = start("1.0.9");
        Screens.await(() -> dialogOf(main, Dialog.class) != null);
        assertEquals(View.GONE, dialogOf(main, Dialog.class).findViewById(R.id.tv_dialog_leftbtn).getVisibility());
    }

    @Test
    public void theSameVersionShowsNothing() throws Exception {
        Activity main = start("1.1.8");
        // The same version raises nothing on start, so the check is made by hand from the me tab's
        // settings, where it must answer with a toast.
        main.findViewById(R.id.rb_me).performClick();
        main.findViewById(R.id.tv_my_more).performClick();
        SettingsActivity settings = Screens.next(main, SettingsActivity.class);
        settings.findViewById(R.id.tv_check_update_layout).performClick();
        Screens.await(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // Both screens are checked, since the manual check could have shown its dialog over either
        // one.
        assertNull(dialogOf(main, Dialog.class));
        assertNull(dialogOf(settings, Dialog.class));
    }

    /** The app started anew with this version installed: the main screen, which checks for an update. */
    private static Activity start(String installed) {
        // The version name is written into the package info the app reads for its own package,
        // before the main screen is created and runs its check.
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = installed;
        MallApplication.UPDATA_IS = true;
        return Screens.main();
    }

    /** The last dialog of that type shown over the screen, or null. */
    private static <T extends Dialog> T dialogOf(Activity screen, Class<T> type) {
        T found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A dialog's context wraps its screen, so the base context is compared; the loop keeps
            // the last match, which is the most recently shown.
            if (((ContextWrapper) dialog.getContext()).getBaseContext() == screen && type.isInstance(dialog)) {
                found = type.cast(dialog);
            }
        }
        return found;
    }
}

package com.lanralin.mycenter;

import android.app.Activity;
import android.os.Looper;

import com.lanralin.R;
import com.lanralin.Screens;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import static org.robolectric.Shadows.shadowOf;

/** The member centre tab as a user reaches it, and the screens its views open. */
public final class CentreTab {

    /** The main screen on its member centre tab, after logging in with the mobile and password unless the mobile is null. */
    public static Activity show(String mobile, String password) throws Exception {
        if (mobile != null) {
            Screens.login(RuntimeEnvironment.getApplication(), mobile, password);
        }
        Activity main = Screens.main();
        main.findViewById(R.id.rb_me).performClick();
        return main;
    }

    /** Taps the view of the screen and answers the screen that the tap opened, which must be of that type. */
    public static <T extends Activity> T open(Activity from, int view, Class<T> type) {
        while (shadowOf(from).getNextStartedActivity() != null) {
            // drops what the screen opened before
        }
        tap(from, view);
        return Screens.next(from, type);
    }

    /**
     * Taps the view and runs what the tap posted: ButterKnife's click listeners take clicks again only once
     * a posted runnable has run, which the looper's reset at a test's end would drop for good.
     */
    public static void tap(Activity activity, int view) {
        Screens.click(activity.findViewById(view));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The bytes that the server serves at the URL. */
    public static byte[] fetch(String url) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new URL(url).openStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return out.toByteArray();
    }
}

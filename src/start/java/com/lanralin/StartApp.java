package com.lanralin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: what a phone does when the user taps the app's icon. Robolectric creates the
 * application and the manifest's launcher activity; the app is followed from activity to
 * activity until it settles, as a new user would (through the guide on the first run), then the
 * visible texts of that screen are printed and its picture is written to target/start.png (the
 * guide's to target/start-guide.png). Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        stubserver.StubServer.start();
        Devices.install();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        if (intent == null) {
            System.out.println("START: no launcher activity is declared in the manifest");
            return;
        }
        Activity activity = null;
        for (int step = 0; intent != null && step < 10; step++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            System.out.println("START: opening " + type.getSimpleName());
            activity = Robolectric.buildActivity(type, intent).setup().get();
            intent = settle(activity);
            if (intent == null && activity instanceof GuidePageActivity) {
                // A new user pages through the guide and taps its last page.
                show(activity, "target/start-guide.png");
                ViewPager pager = (ViewPager) activity.findViewById(R.id.viewflipper);
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                settle(activity);
                System.out.println("START: tapping the guide's last page");
                for (int i = 0; i < pager.getChildCount(); i++) {
                    pager.getChildAt(i).performClick();
                }
                intent = settle(activity);
            }
        }
        show(activity, "target/start.png");
    }

    /** Runs the app for up to 4 s, in real and Robolectric time; the activity it opens, if any. */
    private static Intent settle(Activity activity) throws InterruptedException {
        for (int wait = 0; wait < 40; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    /** Prints the screen's visible texts and writes its picture. */
    private static void show(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("START: screen " + activity.getClass().getSimpleName());
        printTexts(root);
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File(path);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("START: picture written to " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

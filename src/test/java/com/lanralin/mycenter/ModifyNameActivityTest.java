/*
 * Tests renaming from the personal data screen. A name containing a character outside the basic
 * plane is refused locally with a toast, and the screen stays open. A plain name is then saved;
 * the screen finishes, and a fresh centre tab and personal data screen both show it. In the
 * finally block the server's name is set back so that the other tests, which expect the seed name,
 * still pass.
 */
package com.lanralin.mycenter;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.lanralin.R;
import com.lanralin.Screens;
import com.squareup.okhttp.Params;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ModifyNameActivityTest {

    @BeforeClass
    public static void server() {
        stubserver.StubServer.start();
    }

    @Test
    public void aNewNameIsSavedAndShownOnTheCentreAndPersonalData() throws Exception {
        Activity main = CentreTab.show("13900139000", "654321");
        PersonalDataActivity personal = CentreTab.open(main, R.id.rel_include_login, PersonalDataActivity.class);
        final ModifyNameActivity modify = CentreTab.open(personal, R.id.tv_personal_data_name_btn, ModifyNameActivity.class);
        EditText name = (EditText) modify.findViewById(R.id.et_registered_password_login);
        // The name ends in a character written as a surrogate pair, which the screen must reject
        // before any call to the server.
        name.setText("李四\uD83C\uDF77");
        modify.findViewById(R.id.right_text).performClick();
        assertEquals("存在特殊字符", ShadowToast.getTextOfLatestToast());
        assertFalse(modify.isFinishing());
        try {
            name.setText("王小明");
            // The main looper's clock is moved forward one second between the refused click and
            // the next one.
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            modify.findViewById(R.id.right_text).performClick();
            Screens.await(modify::isFinishing);
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

            // The centre shows the server's member info again, and personal data the saved name.
            final Activity again = CentreTab.show(null, null);
            Screens.await(() -> Screens.shows(again.getWindow().getDecorView(), "王小明"));
            PersonalDataActivity shown = CentreTab.open(again, R.id.rel_include_login, PersonalDataActivity.class);
            assertEquals("王小明", ((TextView) shown.findViewById(R.id.tv_personal_data_name)).getText().toString());
        } finally {
            // Runs even when an assertion fails, so the server keeps the seed name for the other
            // tests.
            Screens.call("Member/SaveRealName", new Params().add("realName", "李四"));
        }
    }
}

/*
 * Builds KAlertDialog over a bare Robolectric activity and reads the shown dialog back through
 * ShadowDialog. With a title and two labelled buttons, each view must show its text and each
 * button must call its own listener. With no title, the title view is GONE and the default right
 * button must dismiss the dialog.
 */
package com.zalnetec.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.zalnetec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class KAlertDialogTest {

    @Test
    public void showsTitleContentAndButtonsAndCallsTheListenerOfTheButtonPressed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final String[] pressed = {null};
        // The constructor takes the content, and each setter returns the dialog, so the title and
        // both buttons chain off it.
        KAlertDialog dialog = new KAlertDialog(activity, "确定删除吗？").setTitleText("提示")
                .setLeftTxt("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pressed[0] = "left";
                    }
                })
                .setRightTxt("删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pressed[0] = "right";
                    }
                });
        dialog.show();

        // The views are read from the latest dialog Robolectric saw shown, which here is the one
        // just shown.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("提示", text(shown, R.id.tv_dialog_title));
        assertEquals("确定删除吗？", text(shown, R.id.tv_dialog_content));
        assertEquals("取消", text(shown, R.id.tv_dialog_leftbtn));
        assertEquals("删除", text(shown, R.id.tv_dialog_rightbtn));

        // Right is pressed before left so each assertion sees the value only that button writes.
        shown.findViewById(R.id.tv_dialog_rightbtn).performClick();
        assertEquals("right", pressed[0]);
        shown.findViewById(R.id.tv_dialog_leftbtn).performClick();
        assertEquals("left", pressed[0]);
    }

    @Test
    public void emptyTitleIsHiddenAndDefaultButtonsDismiss() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KAlertDialog dialog = new KAlertDialog(activity, "内容");
        dialog.show();
        Dialog shown = ShadowDialog.getLatestDialog();
        // No title was set, so the title view is GONE and takes no space.
        assertEquals(View.GONE, shown.findViewById(R.id.tv_dialog_title).getVisibility());
        shown.findViewById(R.id.tv_dialog_rightbtn).performClick();
        // With no listener given, pressing the right button closes the dialog.
        assertFalse(dialog.isShowing());
    }

    /**
     * Reads a TextView's text by id; an id missing from the dialog gives null and throws here.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}

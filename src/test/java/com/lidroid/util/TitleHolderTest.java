/*
 * Inflates the real title bar layout and drives TitleHolder on it. Filling the title, the left
 * handler, the right text and the right image's number badge is checked in the bar's views. A
 * count of zero hides the badge. A second test checks that the ids and resources this code reads
 * have equal numbers in the app's R class and the com.zalnetec one.
 */
package com.lidroid.util;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanralin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class TitleHolderTest {

    @Test
    public void findsAndFillsTheTitleBarOfARealLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View bar = View.inflate(activity, R.layout.layout_titlebar, null);
        TitleHolder holder = new TitleHolder(bar);
        // The right view stays null until defineRightNum sets up the right image.
        assertNull(holder.getRightView());

        final int[] clicks = {0};
        View.OnClickListener count = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicks[0]++;
            }
        };
        holder.defineTitle("我的订单");
        holder.defineLeft(count);
        holder.defineRight("编辑", count);
        // One listener counts every click, so clicking the left image and the right text must give
        // exactly 2.
        holder.defineRightNum(R.drawable.back, 3, count);

        assertEquals("我的订单", ((TextView) bar.findViewById(R.id.title_text)).getText().toString());
        assertEquals("编辑", ((TextView) bar.findViewById(R.id.right_text)).getText().toString());
        assertEquals("3", ((TextView) bar.findViewById(R.id.tv_nouse_num)).getText().toString());
        // getRightView answers the right image the last call filled, not the right text.
        assertSame(bar.findViewById(R.id.right_image1), holder.getRightView());
        bar.findViewById(R.id.left_image).performClick();
        bar.findViewById(R.id.right_text).performClick();
        assertEquals(2, clicks[0]);

        // A count of 0 makes the badge INVISIBLE, keeping its space, rather than GONE.
        holder.defineRightNum(R.drawable.back, 0, count);
        assertEquals(View.INVISIBLE, bar.findViewById(R.id.tv_nouse_num).getVisibility());
    }

    @Test
    public void bothRClassesCarryThePinnedNumbers() {
        // Each pair must be equal, so views and resources looked up through either R class are the
        // same ones.
        assertEquals(com.zalnetec.R.id.title_text, R.id.title_text);
        assertEquals(com.zalnetec.R.id.titlebar, R.id.titlebar);
        assertEquals(com.zalnetec.R.layout.dialog_custom, R.layout.dialog_custom);
        assertEquals(com.zalnetec.R.style.loading_dialog, R.style.loading_dialog);
        assertEquals(com.zalnetec.R.drawable.back, R.drawable.back);
    }
}

/*
 * Follows a member whose partner application was refused. The form opens from a home banner,
 * prefilled with the old answers and showing a refusal dialog. The test changes the city through a
 * wheel dialog and the type through a wheel popup, uploads both ID photos and submits. It then
 * expects the form to turn read-only with its submit button gone. Finally it reads the application
 * back from the server to check its status, city, category and both image URLs.
 */
package com.lanralin.mycenter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanralin.R;
import com.lanralin.Screens;
import com.zalnetec.wheelview.WheelView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;



import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ToJoinInActivityTest {

    @BeforeClass
    public static void server() {
        stubserver.StubServer.start();
    }

    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aRefusedApplicationIsSubmittedAgainAndThenShownReadOnly() throws Exception {
        // Member 10002's application was refused (status 3) in the seed.
        Screens.login(RuntimeEnvironment.getApplication(), "13900139000", "654321");
        Activity main = Screens.main();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what the main screen opened while starting
        }
        // Index 3 is the banner that the seed points at the partner form.
        Screens.tapBanner(main, 3); // the seed's partner banner
        Screens.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        ToJoinInActivity form = Screens.next(main, ToJoinInActivity.class);

        // The name is filled only after the saved application loads, and the refusal dialog is
        // shown by then, so the latest dialog is that one.
        Screens.await(() -> "李四".equals(shown(form, R.id.et_to_join_people_name)));
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertTrue(Screens.shows(refusal.getWindow().getDecorView(), "所选城市名额已满"));
        refusal.dismiss();
        // Until they are changed, the city and type fields keep the refused application's choices.
        assertEquals("上海市 上海市", shown(form, R.id.et_to_join_city_name));
        assertEquals("白酒创客", shown(form, R.id.rel_to_join_type));

        form.findViewById(R.id.et_to_join_city_name).performClick();
        Dialog cities = ShadowDialog.getLatestDialog();
        ViewGroup wheels = (ViewGroup) cities.findViewById(R.id.mv_address_wheel);
        ((WheelView) wheels.getChildAt(0)).setCurrentItem(2);
        cities.findViewById(R.id.tv_address_wheel_ok).performClick();
        assertEquals("浙江省 杭州市", shown(form, R.id.et_to_join_city_name));
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per looper turn

        form.findViewById(R.id.tv_to_join_type_title).performClick();
        View types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((WheelView) ((ViewGroup) types.findViewById(R.id.mv_pop_join_choose)).getChildAt(0)).setCurrentItem(2);
        // The complete button applies the wheel's selection. The third type is shown here, and the
        // server later stores it as category 2.
        types.findViewById(R.id.tv_pop_city_complete).performClick();
        assertEquals("综合创客", shown(form, R.id.rel_to_join_type));

        // The back's picker opens while the front still uploads, and is left at once.
        Screens.pickPhoto(form, R.id.img_to_join_certificate_positive);
        // The back's picker is started while the front's upload is still running.
        form.findViewById(R.id.img_to_join_certificate_reverse).performClick();
        // Taking the picker's request from the queue leaves it unanswered, so the later pickPhoto
        // on the back starts a fresh one.
        assertNotNull(shadowOf(form).getNextStartedActivityForResult());
        Screens.await(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        // Clears the front's success toast, so that the next wait holds until the back's own
        // upload succeeds.
        ShadowToast.reset();
        Screens.pickPhoto(form, R.id.img_to_join_certificate_reverse);
        Screens.await(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        form.findViewById(R.id.tv_to_join_submit).performClick();

        // The submit button is hidden only after the server accepts the application.
        Screens.await(() -> form.findViewById(R.id.tv_to_join_submit).getVisibility() == View.GONE);
        // showedToast checks every toast since the reset, while the latest one is a second
        // message. So the submit produces two toasts, in that order.
        assertTrue(ShadowToast.showedToast("申请提交成功"));
        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        assertFalse(form.findViewById(R.id.et_to_join_people_name).isEnabled());
        assertEquals(Color.parseColor("#FFd43d4e"), ((TextView) form.findViewById(R.id.tv_to_audit)).getCurrentTextColor());
        // Reads the application from the server through that path, so the check covers the stored
        // data and not only the screen.
        JSONObject application = InvitedTest.server("Member/GetPartnerAttestInfo");
        assertEquals(0, application.getIntValue("Status"));
        assertEquals("浙江省 杭州市", application.getString("CityName"));
        assertEquals(2, application.getIntValue("Category"));
        // Both image fields must hold URLs under the server's upload path, which shows the
        // uploaded results were submitted and not local files.
        assertTrue(application.getString("IDCardFaceImg").contains("/upload/7/"));
        assertTrue(application.getString("IDCardBackImg").contains("/upload/7/"));
    }
}

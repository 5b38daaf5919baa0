/*
 * Runs one member's orders through the member centre's order list, each test on its own order.
 * Each test logs in, opens the list from an order entry, and finds its order by creation time,
 * scrolling the list page by page. The tests cover the tab each entry opens, paging, details,
 * cancelling, confirming receipt, appraising, complaining and requesting an invoice. Several then
 * read the server's live seed from system properties to check what was stored. The complaint and
 * invoice tests use an order that the empty-appraisal test leaves unappraised, so no other test
 * may appraise it.
 */
package com.lanralin.order;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanralin.R;
import com.lanralin.Screens;
import com.lanralin.order.fragment.OrderListFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The orders of member 13900139000, each test on an order of its own, from the member centre's order entries. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /**
     * The server is started once for the class, so changes from one test stay visible to later
     * tests.
     */
    @BeforeClass
    public static void server() {
        stubserver.StubServer.start();
    }

    /** Logs in, opens the member centre tab and taps one of its order entries. */
    private static OrderListActivity orders(int entry) throws Exception {
        // Each call logs in again, so every test starts from the same member.
        Screens.login(RuntimeEnvironment.getApplication(), "13900139000", "654321");
        Activity main = Screens.main();
        // Drops startup intents so that Screens.next afterwards gets the order list.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what the main screen opened while starting
        }
        tap(main.findViewById(R.id.rb_me));
        // The entry exists only once the member centre tab has been built and shown, so both null
        // and visibility are checked.
        Screens.await(() -> main.findViewById(entry) != null && main.findViewById(entry).isShown());
        tap(main.findViewById(entry));
        return Screens.next(main, OrderListActivity.class);
    }

    /** The list of the tab that shows that State (0 all). */
    private static RecyclerView tab(OrderListActivity list, int state) {
        // The pager keeps only some fragments' views. A tab whose view is not created yet, or
        // already destroyed, is skipped and gives null, so callers wait or retry.
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OrderListFragment && fragment.getArguments().getInt("orderstatic") == state && fragment.getView() != null) {
                return (RecyclerView) fragment.getView().findViewById(R.id.rv_fg_order_list);
            }
        }
        return null;
    }

    /** The row of the order created at that time in the tab, scrolled to from the top, or null. */
    private static View find(OrderListActivity list, int state, String createTime) {
        RecyclerView rows = tab(list, state);
        if (rows != null) {
            // Scrolls back by the current offset, so every search starts at the top whatever a
            // previous call left.
            rows.scrollBy(0, -rows.computeVerticalScrollOffset());
        }
        // more is read before the rows are compared, so the last page is still checked once
        // scrolling stops. Each step scrolls by one viewport height, and a null list skips the
        // loop.
        for (boolean more = true; rows != null && more; rows.scrollBy(0, rows.getHeight())) {
            more = rows.canScrollVertically(1);
            for (int i = 0; i < rows.getChildCount(); i++) {
                // Only rows that are laid out are children, which is why the search scrolls
                // instead of looking through the adapter.
                if (Screens.shows(rows.getChildAt(i), createTime)) {
                    return rows.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** The row of the order created at that time, once the tab shows it. */
    private static View row(OrderListActivity list, int state, String createTime) throws Exception {
        Screens.await(() -> find(list, state, createTime) != null);
        // The wait only reports a boolean, so the search runs again to return the view, scrolling
        // from the top once more.
        return find(list, state, createTime);
    }

    /** The last item of the running server's list under that key whose field has that value (its seed is a java.util.Map there). */
    private static Map<?, ?> stored(String key, String field, String value) {
        Map<?, ?> found = null;
        // The seed map is live, so it shows what earlier requests changed. Every item is scanned
        // and the last match is kept, so a later record for the same value wins. Without a match
        // the result is null.
        for (Object item : (List<?>) ((Map<?, ?>) System.getProperties().get("stubserver.seed")).get(key)) {
            if (value.equals(((Map<?, ?>) item).get(field))) {
                found = (Map<?, ?>) item;
            }
        }
        return found;
    }

    /** Taps the view as a user does, after the frame of the last tap (ButterKnife lets one click through a frame). */
    private static void tap(View view) {
        // Idling runs the main looper's pending work, including the frame after the previous
        // click, before the next click goes through.
        shadowOf(Looper.getMainLooper()).idle();
        Screens.click(view);
    }

    /** Taps the yes button of the dialog the screen asks with. */
    private static void confirm() {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_rightbtn));
    }

    @Test
    public void anOrderShowsUnderItsStateAndTheListPages() throws Exception {
        OrderListActivity list = orders(R.id.rl_receipt);
        // The receipt entry opens the pager on page index 2, which matches the state used for its
        // rows.
        assertEquals(2, ((ViewPager) list.findViewById(R.id.vp_order_list)).getCurrentItem());
        View order = row(list, 2, "2026-11-08 10:00:00");
        assertTrue(Screens.shows(order, "待发货"));
        assertTrue(Screens.shows(order, "张裕解百纳干红"));
        assertTrue(Screens.shows(order, "取消"));

        tap(list.findViewById(R.id.radio01));
        // The all tab's first load must be exactly 10 rows, one page.
        Screens.await(() -> tab(list, 0) != null && tab(list, 0).getAdapter().getItemCount() == 10);
        RecyclerView all = tab(list, 0);
        all.smoothScrollToPosition(9);
        // Scrolling to the last of the 10 rows must request the next page, so the count grows past
        // 10.
        Screens.await(() -> all.getAdapter().getItemCount() > 10);
    }

    @Test
    public void detailsShowTheServersOrder() throws Exception {
        OrderListActivity list = orders(R.id.rl_nouse);
        tap(row(list, 3, "2026-12-08 20:00:00"));
        OrderDetailsActivity details = Screens.next(list, OrderDetailsActivity.class);
        View root = details.getWindow().getDecorView();
        Screens.await(() -> Screens.shows(root, "订单编号:O20261208004"));
        for (String text : new String[]{"订单状态: 待收货", "去验货", "茅台飞天53度", "¥2699.00", "x1", "收货人:李四",
                "收货地址:南京东路100号", "派单人:王师傅", "顺丰速运:SF1234567890", "上海转运中心已发出",
                "(微信支付:¥2699.00) ¥2699.00", "收到货后请扫描瓶身二维码验货"}) {
            assertTrue(text, Screens.shows(root, text));
        }
        String times = ((TextView) details.findViewById(R.id.tv_order_details_operation_state)).getText().toString();
        // The text starts with a newline, and each time is on its own line, with no line break
        // after the last.
        assertEquals("\n下单时间:2026-12-08 20:00:00\n付款时间:2026-12-08 20:01:00\n发货时间:2026-12-09 09:00:00", times);
    }

    @Test
    public void cancelMovesTheOrderToCancelled() throws Exception {
        OrderListActivity list = orders(R.id.rl_nopay);
        View order = row(list, 1, "2026-11-18 10:00:00");
        assertTrue(Screens.shows(order, "去付款"));
        // The stock before cancelling, cast as an Integer below: cancelling must return one unit,
        // so a stock of N must become N+1.
        Object inventory = stored("goods", "GoodsId", "2006").get("Inventory");
        tap(order.findViewById(R.id.tv_list_order_items_cancel_btn));
        confirm();
        // The row leaves the to-pay tab only after the server has applied the cancel and the list
        // has reloaded.
        Screens.await(() -> find(list, 1, "2026-11-18 10:00:00") == null);
        assertEquals((Integer) inventory + 1, stored("goods", "GoodsId", "2006").get("Inventory"));
        tap(list.findViewById(R.id.radio01));
        // In the all tab, the same order must now show the cancelled state.
        Screens.await(() -> find(list, 0, "2026-11-18 10:00:00") != null && Screens.shows(find(list, 0, "2026-11-18 10:00:00"), "已取消"));
    }

    @Test
    public void receiptMovesTheOrderToBeAppraised() throws Exception {
        OrderListActivity list = orders(R.id.rl_nouse);
        View order = row(list, 3, "2026-11-20 10:00:00");
        tap(order.findViewById(R.id.tv_list_order_items_stat_btn));
        confirm();
        // Confirming receipt removes the order from this tab and adds it to the tab for state 4.
        Screens.await(() -> find(list, 3, "2026-11-20 10:00:00") == null);
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        tap(list.findViewById(R.id.radio05));
        assertTrue(Screens.shows(row(list, 4, "2026-11-20 10:00:00"), "去评价"));
    }

    @Test
    public void anAppraisalWithAPhotoIsStoredWithTheUploadedUrl() throws Exception {
        OrderListActivity list = orders(R.id.rl_evaluate);
        tap(row(list, 4, "2026-11-15 10:00:00").findViewById(R.id.tv_list_order_items_stat_btn));
        OrderEvaluationActivity appraisal = Screens.next(list, OrderEvaluationActivity.class);
        assertTrue(Screens.shows(appraisal.getWindow().getDecorView(), "五粮液普五"));
        // A picked photo is uploaded before submitting, so the stored picture is a server URL.
        Screens.pickPhoto(appraisal, R.id.img_evaluation_photo01);
        ((RatingBar) appraisal.findViewById(R.id.rb_evaluation_list)).setRating(4);
        ((EditText) appraisal.findViewById(R.id.et_order_evaluation)).setText("口感醇厚");
        tap(appraisal.findViewById(R.id.tv_order_evaluation_submit));
        Screens.await(appraisal::isFinishing);

        Map<?, ?> stored = stored("appraisals", "OrderId", "O20261115007");
        assertEquals("口感醇厚", stored.get("Content"));
        // The score may come back as any Number type, so it is compared as a double with zero
        // tolerance: rating 4 must be stored as 4.0.
        assertEquals(4.0, ((Number) stored.get("Score")).doubleValue(), 0);
        List<?> pics = (List<?>) stored.get("Pics");
        assertEquals(1, pics.size());
        assertTrue((String) pics.get(0), ((String) pics.get(0)).startsWith("http://img.shop.example/upload/7/"));
        // The appraised order has to leave the to-appraise tab.
        Screens.await(() -> find(list, 4, "2026-11-15 10:00:00") == null);
    }

    @Test
    public void anEmptyAppraisalIsRefused() throws Exception {
        OrderListActivity list = orders(R.id.rl_evaluate);
        tap(row(list, 4, "2026-11-12 10:00:00").findViewById(R.id.tv_list_order_items_stat_btn));
        OrderEvaluationActivity appraisal = Screens.next(list, OrderEvaluationActivity.class);
        ((RatingBar) appraisal.findViewById(R.id.rb_evaluation_list)).setRating(5);
        tap(appraisal.findViewById(R.id.tv_order_evaluation_submit));
        // The empty content is rejected before any request, so the toast is there right after the
        // tap.
        assertEquals("评价内容不能为空", ShadowToast.getTextOfLatestToast());
        // Runs any pending main-looper work, such as a finish, before checking that the screen
        // stayed open.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(appraisal.isFinishing());
        // No appraisal for that order may reach the server.
        assertNull(stored("appraisals", "OrderId", "O20261112008"));
    }

    /** The details of the order to be appraised that the appraisal tests leave so. */
    private static OrderDetailsActivity appraisable() throws Exception {
        // Opens the row itself, not its appraise button, to reach the details screen.
        OrderListActivity list = orders(R.id.rl_evaluate);
        tap(row(list, 4, "2026-11-12 10:00:00"));
        OrderDetailsActivity details = Screens.next(list, OrderDetailsActivity.class);
        Screens.await(() -> Screens.shows(details.getWindow().getDecorView(), "订单编号:O20261112008"));
        return details;
    }

    @Test
    public void aComplaintIsStored() throws Exception {
        OrderDetailsActivity details = appraisable();
        tap(details.findViewById(R.id.tv_order_details_complaints));
        OrderComplaintsActivity complaint = Screens.next(details, OrderComplaintsActivity.class);
        tap(complaint.findViewById(R.id.tv_complaints_type));
        // The second item of the popup is chosen, and the server stores it as appeal type 1.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pop_complaint02));
        assertEquals("商品与描述不符", ((TextView) complaint.findViewById(R.id.tv_complaints_type)).getText().toString());
        ((EditText) complaint.findViewById(R.id.et_complaints_content)).setText("瓶身与图片不同");
        Screens.pickPhoto(complaint, R.id.img_complaints_photo01);
        Screens.pickPhoto(complaint, R.id.img_complaints_photo01); // the user changes their mind: the photo replaces the first
        tap(complaint.findViewById(R.id.right_text));
        Screens.await(complaint::isFinishing);

        Map<?, ?> stored = stored("appeals", "OrderId", "O20261112008");
        assertEquals(1, stored.get("AppealType"));
        assertEquals("瓶身与图片不同", stored.get("Content"));
        // Because the second pick replaced the first, only one picture is stored.
        assertEquals(1, ((List<?>) stored.get("Pics")).size());
    }

    @Test
    public void anInvoiceIsStored() throws Exception {
        OrderDetailsActivity details = appraisable();
        tap(details.findViewById(R.id.tv_order_details_invoice));
        InvoiceActivity invoice = Screens.next(details, InvoiceActivity.class);
        ((EditText) invoice.findViewById(R.id.et_invoice)).setText("上海某某贸易有限公司");
        ((EditText) invoice.findViewById(R.id.et_invoice_address)).setText("南京东路100号");
        // Tapping the detail option is what the stored content type "1" checks.
        tap(invoice.findViewById(R.id.tv_invoice_detail));
        tap(invoice.findViewById(R.id.tv_invoice_area));
        // The area wheel is confirmed without moving, so its first entries give the stored region
        // id.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_address_wheel_ok));
        tap(invoice.findViewById(R.id.tv_invoice_submit));
        Screens.await(invoice::isFinishing);

        Map<?, ?> stored = stored("invoices", "OrderId", "O20261112008");
        assertEquals("上海某某贸易有限公司", stored.get("Title"));
        assertEquals("1", stored.get("InvoiceContentType"));
        // The name and mobile are not typed here, so they come from the member's own data.
        assertEquals("李四", stored.get("Name"));
        assertEquals("13900139000", stored.get("Mobile"));
        assertEquals("110101", stored.get("RegionId"));
    }
}

/*
 * Checks the message tab against the stub server. The list shows ten items first and loads two
 * more when scrolled to the end. The bottom-bar badge shows the server's unread count while
 * another tab is open and hides on the message tab. A message with an action opens a web page at
 * the URL it names. unread() reads the count straight from the server through Screens.call.
 */
package com.lanralin.module;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanralin.R;
import com.lanralin.Screens;
import com.lanralin.module.bean.IntResponseBean;
import com.lanralin.view.WebViewActivity;
import com.squareup.okhttp.Params;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    @BeforeClass
    public static void server() {
        stubserver.StubServer.start();
    }

    @Test
    public void theListPagesAndTheBadgeShowsTheServersUnreadCount() throws Exception {
        Screens.login(RuntimeEnvironment.getApplication(), "13900139000", "654321");
        Activity main = Screens.main();
        View root = main.getWindow().getDecorView();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.rv_system_message);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) main.findViewById(R.id.srl_fg_message_list);
        // The message tab's badge, in the bottom bar (the pages' title bars have views of that id too).
        View bottomBar = (View) main.findViewById(R.id.rg_bottom).getParent();
        TextView badge = (TextView) bottomBar.findViewById(R.id.tv_nouse_num);
        // The message tab is made with the main screen and shows the member's first page, which
        // the member has read from then on.
        Screens.await(() -> list.getAdapter().getItemCount() == 10 && !refresh.isRefreshing());

        main.findViewById(R.id.rb_me).performClick();
        // Read after the first page was shown; it must stay above zero, so some messages beyond
        // that page are still unread.
        int unread = unread();
        assertTrue(unread > 0);
        Screens.await(() -> badge.getVisibility() == View.VISIBLE && badge.getText().toString().equals(String.valueOf(unread)));

        main.findViewById(R.id.rb_message).performClick();
        // Opening the message tab hides the badge at once, with INVISIBLE keeping its space in the
        // layout.
        assertEquals(View.INVISIBLE, badge.getVisibility());
        Screens.await(() -> !refresh.isRefreshing());
        // Scrolling toward the tenth item loads the next page; the 12 that follows means that page
        // held two items.
        list.smoothScrollToPosition(9);
        Screens.await(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        Screens.await(() -> Screens.shows(root, "欢迎成为本店会员"));
        // Once the last message has been shown, the server's unread count must be zero.
        assertEquals(0, unread());
    }

    @Test
    public void aMessageWithAnActionOpensThePageItNames() throws Exception {
        Screens.login(RuntimeEnvironment.getApplication(), "13900139000", "654321");
        Activity main = Screens.main();
        main.findViewById(R.id.rb_message).performClick();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.rv_system_message);
        Screens.await(() -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(2);
        Screens.await(() -> Screens.shows(main.getWindow().getDecorView(), "年终大促12月20日开始，点击查看活动"));
        // Drains earlier started intents, so the next one comes from the tap.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what the screen opened while starting
        }
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        WebViewActivity page = Screens.next(main, WebViewActivity.class);
        assertTrue(Screens.shows(page.getWindow().getDecorView(), "年终大促"));
        assertEquals("http://m.shop.example/notice/year-end", shadowOf((WebView) page.findViewById(R.id.lucky_web)).getLastLoadedUrl());
    }

    /** The member's unread count as the server keeps it. */
    private static int unread() throws Exception {
        // Parses the response's "list" field as an array of IntResponseBean and returns the count
        // of the first item with statistics type 1. It returns -1 when there is none, which fails
        // the positive-count assertion.
        for (IntResponseBean item : JSON.parseArray(JSON.parseObject(Screens.call("Member/GetStatisticsCount", new Params())).getString("list"), IntResponseBean.class)) {
            if (item.getStatisticsType() == 1) {
                return item.getCount();
            }
        }
        return -1;
    }
}

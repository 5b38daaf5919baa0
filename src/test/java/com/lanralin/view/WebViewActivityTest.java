/*
 * Opens the member card page from the main screen as a logged-in member and checks how the web
 * screen loads pages and answers its JavaScript bridge. The page must load with the member's id as
 * an extra header, and later links keep that header only on the page's own host. The bridge object
 * registered as androidrec is called from a worker thread and must show the save button once the
 * main looper runs. Its goRoute must start the goods details screen with the id taken from its
 * JSON.
 */
package com.lanralin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.lanralin.R;
import com.lanralin.Screens;
import com.lanralin.shop.ShopDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @BeforeClass
    public static void server() {
        stubserver.StubServer.start();
    }

    @Test
    public void theMemberCardLoadsItsPageAndABridgeCallRoutes() throws Exception {
        Screens.login(RuntimeEnvironment.getApplication(), "13900139000", "654321");
        Activity main = Screens.main();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what the screen opened while starting
        }
        main.findViewById(R.id.rel_right_image_layout).performClick();
        // The web screen starts only after the click is handled, so its intent is awaited.
        Screens.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        WebViewActivity web = Screens.next(main, WebViewActivity.class);
        assertTrue(Screens.shows(web.getWindow().getDecorView(), "生成会员卡"));

        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.lucky_web));
        String url = page.getLastLoadedUrl();
        assertEquals("http://m.shop.example/member/card", url);
        // The member id goes out as the MemberId header on the load and must match the logged-in
        // member, 10002.
        assertEquals("10002", page.getLastAdditionalHttpHeaders().get("MemberId"));
        String html;
        // The page is fetched from StubServer directly to check that it calls the bridge's
        // showbtn.
        try (InputStream in = new URL(url).openStream()) {
            html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        assertTrue(html.contains("androidrec.showbtn()"));

        // A link on the page's host keeps the member's headers; one to another host goes without them.
        WebView view = web.findViewById(R.id.lucky_web);
        // A same-host link reloads with the member's headers; a link to another host loads plain,
        // so its headers come back null or empty.
        page.getWebViewClient().shouldOverrideUrlLoading(view, "http://m.shop.example/member/invited");
        assertEquals("10002", page.getLastAdditionalHttpHeaders().get("MemberId"));
        page.getWebViewClient().shouldOverrideUrlLoading(view, "http://news.example/wine");
        assertEquals("http://news.example/wine", page.getLastLoadedUrl());
        assertTrue(page.getLastAdditionalHttpHeaders() == null || page.getLastAdditionalHttpHeaders().isEmpty());

        // What the page calls on its bridge, from the bridge's own thread.
        WebViewActivity.Js bridge = (WebViewActivity.Js) page.getJavascriptInterface("androidrec");
        // The array lets the worker thread hand back anything it threw, and join makes that write
        // visible to the assertion below.
        Throwable[] thrown = new Throwable[1];
        Thread js = new Thread(() -> {
            try {
                bridge.showbtn();
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        js.start();
        js.join();
        assertNull(thrown[0]);
        // The button is checked only after the main looper runs the work queued during the bridge
        // call.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, web.findViewById(R.id.web_view_save_button).getVisibility());
        // goRoute takes the same JSON shape as a routed action: page names the screen class and
        // property holds its extras, here goods_id.
        bridge.goRoute("{\"isNeedLogin\":false,\"page\":\"com.lanralin.shop.ShopDetailsActivity\",\"property\":{\"goods_id\":\"2005\"}}");
        Intent goods = Screens.started(web, ShopDetailsActivity.class);
        assertEquals("2005", goods.getStringExtra("goods_id"));
    }
}

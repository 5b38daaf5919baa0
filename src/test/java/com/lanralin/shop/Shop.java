package com.lanralin.shop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanralin.R;
import com.lanralin.Screens;
import com.squareup.okhttp.Params;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The goods screens as a user reaches them from the home tab, taps, and the server's answers. */
public final class Shop {

    /** What the popup shown last holds. */
    public static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Taps the view as a user does, a second after the last tap (the app's listeners let one
     * click through a second, ButterKnife's one a frame), then lets a second pass with its
     * frames drawn, as a device draws them (a drawer slides as it is drawn).
     */
    public static void tap(View view) {
        frames(view.getRootView());
        Screens.click(view);
        frames(view.getRootView());
    }

    private static void frames(View root) {
        // A screen's worth of pixels, made anew: Robolectric forgets a test's canvases after it.
        Canvas frame = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            root.draw(frame);
        }
    }

    /** Taps the view that takes the taps on the shown text under root. */
    public static void tap(View root, String text) {
        View view = Screens.find(root, text);
        assertNotNull("no " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** The main screen once its home tab shows the text. */
    public static Activity home(String text) throws Exception {
        Activity main = Screens.main();
        Screens.await(() -> Screens.shows(main.getWindow().getDecorView(), text));
        return main;
    }

    /** The details of the goods, opened from the home tab's recommended goods once they show. */
    public static ShopDetailsActivity details(String name) throws Exception {
        Activity main = home(name);
        tap(main.getWindow().getDecorView(), name);
        ShopDetailsActivity details = Screens.next(main, ShopDetailsActivity.class);
        Screens.await(() -> name.equals(((TextView) details.findViewById(R.id.tv_shop_details_title)).getText().toString()));
        return details;
    }

    /** The goods names the list shows, in its order. */
    public static List<String> names(RecyclerView list, int title) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(title)).getText().toString());
        }
        return names;
    }

    /** How many of the goods the cart of the current login (or the logged-out cart) holds, as the server says. */
    public static int inCart(String goodsId) throws Exception {
        int count = 0;
        for (JSONObject line : JSON.parseObject(Screens.call("ShoppingCart/GetCartItems", new Params())).getJSONArray("CartGoods").toJavaList(JSONObject.class)) {
            count += goodsId.equals(line.getString("GoodsId")) ? line.getIntValue("BuyCount") : 0;
        }
        return count;
    }
}

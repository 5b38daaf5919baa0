/*
 * Checks the search screen reached from the home page's search bar. A typed term or a tapped hot
 * word opens ShopListActivity with the stub server's matches, and searched terms stay listed as
 * recent until they are deleted. search() opens a new SearchActivity on each call, and list()
 * waits for the first expected name before returning the list's RecyclerView.
 */
package com.lanralin.search;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.lanralin.R;
import com.lanralin.Screens;
import com.lanralin.shop.Shop;
import com.lanralin.shop.ShopListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @BeforeClass
    public static void server() {
        stubserver.StubServer.start();
    }

    private static SearchActivity search() throws Exception {
        // The home tab is awaited until it shows this text, so the search bar is there before it
        // is tapped.
        Activity main = Shop.home("搜索酒品、品牌");
        Shop.tap(main.findViewById(R.id.lin_main_content_search));
        return Screens.next(main, SearchActivity.class);
    }

    private static RecyclerView list(ShopListActivity list, String first) throws Exception {
        Screens.await(() -> Screens.shows(list.getWindow().getDecorView(), first));
        return (RecyclerView) list.findViewById(R.id.rv_shop_list);
    }

    @Test
    public void aSearchedTermOpensTheListOfTheGoodsThatMatchIt() throws Exception {
        SearchActivity search = search();
        ((EditText) search.findViewById(R.id.et_main_content_text)).setText("赤霞珠");
        Shop.tap(search.findViewById(R.id.tv_main_content_search));
        RecyclerView goods = list(Screens.next(search, ShopListActivity.class), "奔富Bin389赤霞珠");
        assertEquals(Arrays.asList("奔富Bin389赤霞珠", "长城五星赤霞珠"), Shop.names(goods, R.id.tv_list_shop_items_title));
        // Submitting a term also finishes the search screen, so it does not stay under the list.
        assertTrue(search.isFinishing());
    }

    @Test
    public void hotWordsAreTheServersAndRecentTermsStayUntilCleared() throws Exception {
        SearchActivity search = search();
        View root = search.getWindow().getDecorView();
        Screens.await(() -> Screens.shows(root, "红酒"));
        // No term has been searched yet in this test, so the recent-search section is hidden.
        assertFalse(search.findViewById(R.id.rel_recent_search_view).isShown());
        Shop.tap(root, "茅台");
        list(Screens.next(search, ShopListActivity.class), "茅台飞天53度");

        search = search();
        ((EditText) search.findViewById(R.id.et_main_content_text)).setText("干红");
        Shop.tap(search.findViewById(R.id.tv_main_content_search));
        RecyclerView goods = list(Screens.next(search, ShopListActivity.class), "张裕解百纳干红");
        // The server matches 干红 to exactly one goods.
        assertEquals(1, goods.getAdapter().getItemCount());

        search = search();
        // Reopened, the search screen lists the term typed before in its recent-search layout.
        assertTrue(Screens.shows(search.findViewById(R.id.fl_search_layout), "干红"));
        Shop.tap(search.findViewById(R.id.tv_search_delete));
        assertFalse(search.findViewById(R.id.rel_recent_search_view).isShown());
        // A new search screen still hides the section, so clearing lasts beyond the screen that
        // did it.
        assertFalse(search().findViewById(R.id.rel_recent_search_view).isShown());
    }
}

/*
 * Follows an order's address from a goods details page to the map search screen and back, as a
 * logged-in member against StubServer. Buying opens the order confirmation, and its address popup
 * starts the map search. There the test picks a city from a popup list, types a keyword and taps
 * the single match. That tap must finish the map screen and write the city and place into the
 * confirmation's address text.
 */
package com.lanralin.shop;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanralin.R;
import com.lanralin.Screens;
import com.lanralin.pay.ConfirmOrderActivity;
import com.lanralin.shop.bean.AllCityBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopMapSearchActivityTest {

    @BeforeClass
    public static void server() {
        stubserver.StubServer.start();
    }

    @Test
    public void aPlaceFoundInTheChosenCityIsTheOrdersAddress() throws Exception {
        Screens.login(RuntimeEnvironment.getApplication(), "13900139000", "654321");
        ShopDetailsActivity details = Shop.details("张裕解百纳干红");
        Shop.tap(details.findViewById(R.id.tv_shop_details_buy));
        // Buying may wait on the server before it starts the confirmation, so the started intent
        // is awaited before following it.
        Screens.await(() -> shadowOf(details).peekNextStartedActivity() != null);
        ConfirmOrderActivity confirm = Screens.next(details, ConfirmOrderActivity.class);
        Shop.tap(confirm.findViewById(R.id.rel_confirm_order_information));
        Shop.tap(Shop.popup().findViewById(R.id.img_pop_shop_address));
        ShopMapSearchActivity map = Screens.next(confirm, ShopMapSearchActivity.class);

        Shop.tap(map.findViewById(R.id.tv_city_select));
        ListView cities = (ListView) Shop.popup().findViewById(R.id.country_lvcountry);
        Screens.await(() -> cities.getAdapter() != null);
        // The city is found by name instead of a fixed index; if no entry matches, getItem runs
        // past the end and the test fails there.
        int shanghai = 0;
        while (!"上海市".equals(((AllCityBean) cities.getAdapter().getItem(shanghai)).getName())) {
            shanghai++;
        }
        // performItemClick needs a row view, so one is built from the adapter, since the popup's
        // rows may not be laid out yet.
        cities.performItemClick(cities.getAdapter().getView(shanghai, null, cities), shanghai, shanghai);
        assertEquals("上海市", ((TextView) map.findViewById(R.id.tv_city_select)).getText().toString());

        ((EditText) map.findViewById(R.id.et_shop_map_search)).setText("街");
        RecyclerView found = (RecyclerView) map.findViewById(R.id.rv_shop_map2);
        Screens.await(() -> Screens.shows(found, "南京路步行街"));
        assertEquals(1, found.getAdapter().getItemCount());
        Shop.tap(found, "南京路步行街");
        // Tapping the result finishes the map screen at once, and the confirmation's address
        // becomes the city, a space, then the place name with its road in parentheses.
        assertTrue(map.isFinishing());
        String address = ((TextView) confirm.findViewById(R.id.tv_confirm_order_address)).getText().toString();
        assertEquals("上海市 南京路步行街(南京东路)", address);
    }
}

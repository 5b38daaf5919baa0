/*
 * Opens a goods' reviews from its details page and checks how the list loads. The first page gives
 * ten reviews and the average score, scrolling to the last one loads two more, and filtering to
 * reviews with pictures leaves four, a count the filter tab also shows.
 */
package com.lanralin.shop;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanralin.R;
import com.lanralin.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EvaluationActivityTest {

    @BeforeClass
    public static void server() {
        stubserver.StubServer.start();
    }

    @Test
    public void theReviewsPageOnScrollingAndFilterToThoseWithPictures() throws Exception {
        ShopDetailsActivity details = Shop.details("拉菲传奇波尔多红葡萄酒");
        Shop.tap(details.findViewById(R.id.tv_shop_details_evaluation_all));
        EvaluationActivity reviews = Screens.next(details, EvaluationActivity.class);
        RecyclerView list = (RecyclerView) reviews.findViewById(R.id.rv_evaluation_list);
        Screens.await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("4.6分", ((TextView) reviews.findViewById(R.id.tv_evaluation_score)).getText().toString());

        // Scrolling to position 9, the last of the first ten, loads the next page, and a total of
        // 12 means the server had 2 more.
        list.smoothScrollToPosition(9);
        Screens.await(() -> list.getAdapter().getItemCount() == 12);

        Shop.tap(reviews.findViewById(R.id.tv_evaluation_bask_single));
        Screens.await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("晒单(4)", ((TextView) reviews.findViewById(R.id.tv_evaluation_bask_single)).getText().toString());
    }
}

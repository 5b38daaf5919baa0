package com.zalnetec.utils;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Gives a ListView a loading view: it stands in the list's place while the list's adapter has no
 * items, and the list shows again once items arrive.
 */
public class ListViewDecorator {
    protected ListView mListView;
    private LinearLayout mLoadingView;

    public ListViewDecorator(ListView listview) {
        mListView = listview;
    }

    /**
     * @param animRes drawable shown as the loading picture; an animation-list is started
     * @param text    text under the picture, or null for none
     */
    public void loading(int animRes, String text) {
        if (mLoadingView == null) {
            mLoadingView = new LinearLayout(mListView.getContext());
            mLoadingView.setOrientation(LinearLayout.VERTICAL);
            mLoadingView.setGravity(Gravity.CENTER);
            ViewGroup parent = (ViewGroup) mListView.getParent();
            parent.addView(mLoadingView, parent.indexOfChild(mListView) + 1, mListView.getLayoutParams());
            mListView.setEmptyView(mLoadingView);
        }
        mLoadingView.removeAllViews();
        ImageView image = new ImageView(mListView.getContext());
        image.setImageResource(animRes);
        mLoadingView.addView(image);
        if (text != null) {
            TextView tv = new TextView(mListView.getContext());
            tv.setText(text);
            mLoadingView.addView(tv);
        }
        Drawable d = image.getDrawable();
        if (d instanceof AnimationDrawable) {
            ((AnimationDrawable) d).start();
        }
    }
}

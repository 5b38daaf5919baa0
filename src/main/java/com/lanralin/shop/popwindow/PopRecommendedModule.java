/*
 * Builds the content view for a popup that shows a titled, vertical list of recommended items. The
 * constructor inflates and wires the views through initView, then hands the given list to the
 * adapter and sets the title text. The owner supplies the PopupWindow through setPopwindow, and
 * the click handlers dismiss it. Tapping the delete text dismisses the popup and then notifies the
 * owner through popRecListener.
 */
package com.lanralin.shop.popwindow;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnetec.utils.NoDoubleClickListener;
import com.zennevo.BasicPopmodule;
import com.lanralin.R;
import com.lanralin.shop.adapter.PopShopRecAdapter;
import com.lanralin.shop.bean.RecommendBean;

import java.util.List;

public class PopRecommendedModule extends BasicPopmodule {

    private Context mContext;
    private popRecListener poplistener;
    private PopShopRecAdapter mAdapter;
    private LinearLayout mLinPopRecommeds;
    private RecyclerView mRvPopShopDetailsRec;
    private TextView mTvPopShopDetailsTopTitle;

    public PopRecommendedModule(Context ctx, List<RecommendBean> mRecommend, String mTitleContent, popRecListener poplistener) {
        this.mContext = ctx;
        this.poplistener = poplistener;
        // initView must run first because it creates mAdapter and assigns mRvPopShopDetailsRec and
        // mTvPopShopDetailsTopTitle, which the lines below use.
        initView();
        mLinPopRecommeds = (LinearLayout) mContentView.findViewById(R.id.lin_pop_recommend_module);
        // Posts a redraw of the list to the LinearLayout's message queue, so it runs on the UI
        // thread 500 ms after construction.
        mLinPopRecommeds.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRvPopShopDetailsRec.postInvalidate();
                mRvPopShopDetailsRec.invalidate();
            }
        }, 500);

        mAdapter.addData(mRecommend);
        mTvPopShopDetailsTopTitle.setText(mTitleContent);
    }

    @Override
    public void setPopwindow(PopupWindow pop) {
        this.mPopwindows = pop;
    }

    @Override
    public View getView() {
        return mContentView;
    }

    private void initView() {
        // Inflating against a throwaway LinearLayout parent with attachToRoot false lets the
        // root's layout params resolve without attaching the view anywhere.
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.pop_recommended_module, new LinearLayout(mContext), false);
        setListener();
    }

    public void setListener() {
        View mVwPopShopRecBlank = mContentView.findViewById(R.id.vw_pop_shop_rec_module_blank);
        mRvPopShopDetailsRec = (RecyclerView) mContentView.findViewById(R.id.rv_pop_shop_details_rec);
        TextView mImgShopDetailsRecDelete = (TextView) mContentView.findViewById(R.id.tv_shop_details_rec_delete);
        mTvPopShopDetailsTopTitle = (TextView) mContentView.findViewById(R.id.tv_pop_shop_details_top_title);//顶部标题
        mRvPopShopDetailsRec.setLayoutManager(new LinearLayoutManager(mContext));
        mRvPopShopDetailsRec.setAdapter(mAdapter = new PopShopRecAdapter(mContext));
        // One listener serves both clickable views and dispatches on the view id; every branch
        // dismisses through mPopwindows, so setPopwindow must have been called before any click.
        NoDoubleClickListener mListener = new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                switch (v.getId()) {
                    case R.id.vw_pop_shop_rec_module_blank://空白处
                        mPopwindows.dismiss();
                        break;
                    case R.id.tv_shop_details_rec_delete://删除
                        // The popup closes before the owner's callback runs.
                        mPopwindows.dismiss();
                        poplistener.RecClickTv();
                        break;
                }
            }
        };
        mVwPopShopRecBlank.setOnClickListener(mListener);
        mImgShopDetailsRecDelete.setOnClickListener(mListener);
    }

    /**
     * Callback to the popup's owner, fired only from the delete text.
     */
    public interface popRecListener {
        public void RecClickTv();

    }

}

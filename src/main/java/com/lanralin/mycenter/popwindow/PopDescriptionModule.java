/*
 * Shows a popup explaining cashback: the tip lines are joined into one text view and the rate
 * tiers fill a list. The constructor stores the response bean, inflates and wires the view, then
 * adds the tiers to the adapter created during that wiring. The close image dismisses the
 * PopupWindow given through setPopwindow.
 */
package com.lanralin.mycenter.popwindow;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnetec.utils.NoDoubleClickListener;
import com.zennevo.BasicPopmodule;
import com.lanralin.R;
import com.lanralin.mycenter.adapter.DescriptionAdapter;
import com.lanralin.mycenter.bean.GetCashBackWithMonthHelpResBean;

public class PopDescriptionModule extends BasicPopmodule {


    private Context mContext;

    private GetCashBackWithMonthHelpResBean mList = new GetCashBackWithMonthHelpResBean();

    private DescriptionAdapter mAdapter;


    public PopDescriptionModule(Context ctx, GetCashBackWithMonthHelpResBean List) {
        mContext = ctx;
        // The bean must be stored before initView, because setListener reads its tips while
        // building the text.
        mList = List;
        initView();

        // This runs after initView because mAdapter is only created inside setListener.
        mAdapter.addData(List.getCashbackRates());
    }

    @Override
    public void setPopwindow(PopupWindow pop) {
        mPopwindows = pop;
    }

    @Override
    public View getView() {
        return mContentView;
    }

    private void initView() {
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.pop_description_module, new LinearLayout(mContext), false);
        setListener();

    }


    private void setListener() {


        final ImageView mImgPreferDelete = (ImageView) mContentView.findViewById(R.id.img_prefer_delete);
        final TextView mTv = (TextView) mContentView.findViewById(R.id.tv_pop_description);

        final RecyclerView mRvPopPreferModule = (RecyclerView) mContentView.findViewById(R.id.rv_pop_description_module);

        // Each tip is followed by a newline, so tips "a" and "b" give "a\nb\n", keeping a trailing
        // line break.
        String StrTip = "";
        for (int i = 0; i < mList.getCashbackTip().length; i++) {

            String Tip = mList.getCashbackTip()[i] + "\n";
            StrTip = StrTip + Tip;
        }

        mTv.setText(StrTip);

        mRvPopPreferModule.setLayoutManager(new LinearLayoutManager(mContext));
        mRvPopPreferModule.setAdapter(mAdapter = new DescriptionAdapter(mContext));

        mImgPreferDelete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                mPopwindows.dismiss();
            }
        });
    }
}

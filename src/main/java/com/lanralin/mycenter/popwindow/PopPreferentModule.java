/*
 * Shows a popup listing QuestionsBean entries in a vertical list with a close image. The
 * constructor inflates the layout and creates the CenterQuestionAdapter while wiring the close
 * handler, then adds the given questions to it. Closing calls dismiss on the PopupWindow set
 * through setPopwindow, so that must be set before the user taps close.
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

import com.zalnetec.utils.NoDoubleClickListener;
import com.zennevo.BasicPopmodule;
import com.lanralin.R;
import com.lanralin.mycenter.adapter.CenterQuestionAdapter;
import com.lanralin.mycenter.bean.QuestionsBean;

import java.util.ArrayList;
import java.util.List;

public class PopPreferentModule extends BasicPopmodule {

    private Context mContext;

    private List<QuestionsBean> mList = new ArrayList<>();

    private CenterQuestionAdapter mAdapter;


    public PopPreferentModule(Context ctx, List<QuestionsBean> List) {
        mContext = ctx;
        mList = List;
        initView();

        // Called after initView because the adapter only exists once setListener has run; the list
        // object passed in is handed to the adapter as is.
        mAdapter.addData(List);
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
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.pop_preferent_module, new LinearLayout(mContext), false);

        setListener();
    }

    private void setListener() {


        final ImageView mImgPreferDelete = (ImageView) mContentView.findViewById(R.id.img_prefer_delete);

        final RecyclerView mRvPopPreferModule = (RecyclerView) mContentView.findViewById(R.id.rv_pop_prefer_module);


        mRvPopPreferModule.setLayoutManager(new LinearLayoutManager(mContext));
        // Assigning inside the argument both keeps the adapter in the field and attaches it to the
        // RecyclerView.
        mRvPopPreferModule.setAdapter(mAdapter = new CenterQuestionAdapter(mContext));

        mImgPreferDelete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                mPopwindows.dismiss();
            }
        });

    }


}

/*
 * Shows a wheel picker of cities and reports the chosen one. The constructor inflates the view,
 * then, for a non-empty list, fills a single wheel with the city names in list order through a
 * CityController. On complete, the wheel's current index selects the CityItemBean whose name and
 * region id go to popCityListener, and the popup is dismissed. Tapping the blank area only
 * dismisses it.
 */
package com.lanralin.mycenter.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.trinea.android.common.util.ListUtils;

import com.zalnetec.utils.NoDoubleClickListener;
import com.zalnetec.wheelwidget.MultiWheelView;
import com.zennevo.BasicPopmodule;
import com.lanralin.R;
import com.lanralin.mycenter.bean.CityItemBean;
import com.lanralin.widget.CityController;

import java.util.ArrayList;
import java.util.List;

public class PopcityModule extends BasicPopmodule {

    private Context mContext;
    private popCityListener poplistener;

    private CityController mController;
    private MultiWheelView mMvPopDateChoose;

    private List<CityItemBean> mListBean=new ArrayList<>();

    public PopcityModule(Context ctx, List<CityItemBean> list, popCityListener listener) {
        mContext = ctx;
        // initView runs before the list is stored, which works because mListBean is read only when
        // complete is tapped.
        initView();
        mListBean=list;

        // With an empty list, no controller is created or bound and the wheel is left unfilled.
        if(!ListUtils.isEmpty(mListBean)) {
            mController = new CityController();

            List<String> mlist=new ArrayList<String>();

            for(int i=0;i<mListBean.size();i++){
                // Names are added in list order, so a wheel index is also an index into mListBean.
                mlist.add(mListBean.get(i).getName());
            }

            mMvPopDateChoose.bindController(mController);

            mController.refreshWheel(mlist,0);
        }

        poplistener = listener;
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
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.pop_city_module, new LinearLayout(mContext), false);
        setListener();
    }

    private void setListener() {
        final View mVwPopBlank = mContentView.findViewById(R.id.vw_pop_blank);
        final TextView mTvPopCityComplete = (TextView) mContentView.findViewById(R.id.tv_pop_city_complete);
        mMvPopDateChoose = (MultiWheelView) mContentView.findViewById(R.id.mv_pop_city_choose);

        mVwPopBlank.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                mPopwindows.dismiss();
            }
        });


        mTvPopCityComplete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                // For example, with cities A and B and the wheel on index 1, the listener receives
                // B's name and B's region id.
                poplistener.photoClickTv(mListBean.get(mController.getCurrentValues()[0]).getName(),mListBean.get(mController.getCurrentValues()[0]).getRegionId());

                mPopwindows.dismiss();

            }
        });
    }

    public interface popCityListener {
        void photoClickTv(String name,String listdata);
    }
}

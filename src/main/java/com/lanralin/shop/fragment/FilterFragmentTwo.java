/*
 * Shows the values of one filter group picked in FilterFragment and reports the choice back. It
 * reads the values and title from its arguments. On a tap it pops itself off the back stack and
 * posts the tapped position under "e-defaulttr"; the back image posts 1001 instead, which the
 * receiver treats as no choice.
 */
package com.lanralin.shop.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.basicactivity.BasicFrgment;
import com.lanralin.R;
import com.lanralin.shop.adapter.PopShopTwoAdapter;
import com.lanralin.shop.bean.AttrVal;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class FilterFragmentTwo extends BasicFrgment {
    @Bind(R.id.tv_fiter_module_title)
    TextView mTvFilterModuleTitle;
    @Bind(R.id.rv_shop_list_filter_two)
    RecyclerView mRvShopListFilterTwo;
    private PopShopTwoAdapter mAdapter;
    private List<AttrVal> mlistAttrVal = new ArrayList<>();
    private String mTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_department_select, container, false);
        ButterKnife.bind(this, v);
        openEventBus();
        initView();
        return v;
    }

    public void initView() {
        // The cast requires the "attrvalues" argument to be an ArrayList, and the adapter
        // positions below index this same list, so the index sent back matches the sender's group
        // values.
        mlistAttrVal = (ArrayList<AttrVal>) getArguments().getSerializable("attrvalues");
        mTitle = getArguments().getString("attrname");
        mTvFilterModuleTitle.setText(mTitle);
        mRvShopListFilterTwo.setLayoutManager(new LinearLayoutManager(mBaseContext));
        mRvShopListFilterTwo.setAdapter(mAdapter = new PopShopTwoAdapter(mBaseContext));

        mAdapter.addData(mlistAttrVal);
        mAdapter.setShopListItemClickListener(new PopShopTwoAdapter.ShopListItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The pop runs first and at once, so FilterFragment is back in the drawer before
                // the position is posted to it.
                getActivity().getSupportFragmentManager().popBackStackImmediate();
                EventBus.getDefault().post(position, "e-defaulttr");
            }
        });
    }

    @OnClick(R.id.img_filter_module_left)
    void clickCK(View v) {
        switch (v.getId()) {
            case R.id.img_filter_module_left:
                getActivity().getSupportFragmentManager().popBackStackImmediate();
                // 1001 is the value getDefault ignores, so leaving this way adds no condition.
                EventBus.getDefault().post(1001, "e-defaulttr");
                break;

        }
    }
}

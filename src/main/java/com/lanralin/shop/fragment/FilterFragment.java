/*
 * Fills a drawer list with product filter conditions and turns a tap into a condition posted on
 * the event bus. jsonData fetches the condition groups for the current city once and prepends an
 * all-categories entry to the first group; rows then flattens the groups into the first group's
 * values followed by one row per later group. Tapping a value posts it at once, while tapping a
 * group row opens FilterFragmentTwo in the same drawer slot, which pops back and posts the chosen
 * index to getDefault under "e-defaulttr". mAttrBean, mShopPostion and mCondBean are shared across
 * these steps and outlive the view being rebuilt.
 */
package com.lanralin.shop.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.trinea.android.common.util.ListUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.basicactivity.BasicFrgment;
import com.zalnetec.utils.LbsMgr;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.Params;
import com.lanralin.R;
import com.lanralin.shop.ShopListActivity;
import com.lanralin.shop.adapter.PopShopAdapter;
import com.lanralin.shop.bean.AttrBean;
import com.lanralin.shop.bean.AttrVal;
import com.lanralin.shop.bean.ConditionBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 列表筛选的页面
 */
public class FilterFragment extends BasicFrgment {

    @Bind(R.id.rv_pop_shop_module)
    RecyclerView mRvPopShopModule;

    private PopShopAdapter mAdapter;
    /**
     * Index into mAttrBean of the group opened last; getDefault reads it after FilterFragmentTwo
     * returns, so it must not change in between.
     */
    private int mShopPostion;
    private DrawerLayout mDrawerLayout;
    private FrameLayout mFlDrawerContent;
    /**
     * Starts empty and stays so until a request returns a non-empty list, which is what makes
     * jsonData fetch again.
     */
    private List<AttrBean> mAttrBean = new ArrayList<>();
    /**
     * Nothing here clears this list, so each post carries every condition chosen since this
     * fragment instance was made.
     */
    private List<ConditionBean> mCondBean = new ArrayList<>();
    private String BrandIds;
    private String BrandName;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_patrol_filter, container, false);
        ButterKnife.bind(this, v);
        openEventBus();
        // Location is requested before jsonData reads LbsMgr.getCity() for the query.
        LbsMgr.reqLocation();
        // initView must run before jsonData, because jsonData's cached branch calls
        // mAdapter.addData at once and mAdapter is created in initView.
        initView();
        jsonData();
        return v;
    }

    /**
     * The request is skipped while mAttrBean already holds items, so conditions load once per
     * instance unless the list is still empty; a view made again shows the loaded rows.
     */
    public void jsonData() {

        if (ListUtils.isEmpty(mAttrBean)) {
            Params params = new Params();
            // The city name is the only query parameter, so the groups fetched are those for that
            // city.
            params.add("cityName", LbsMgr.getCity());
            AuzHttp.get("http://api1.shop.example/api/Goods/GetCondition", params, new DataJson_Cb() {
                @Override
                public void onSuccess(String data) {
                    JSONObject object = JSON.parseObject(data);
                    // The groups are read from the "list" field of the response object.
                    String str = object.getString("list");

                    List<AttrBean> list = JSON.parseArray(str, AttrBean.class);
                    // An empty or missing list leaves mAttrBean empty, so the next jsonData call
                    // requests again; onFailure has the same effect by doing nothing.
                    if (ListUtils.isEmpty(list)) {
                        return;
                    }
                    mAttrBean = list;
                    // An entry named 全部分类 ("all categories") with an empty id goes at index 0 of
                    // the first group's values; this runs only after a fetch, so a cached list
                    // never gains a second one.
                    AttrVal mAtt = new AttrVal();
                    mAtt.setAttrValName("全部分类");
                    mAtt.setAttrValId("");
                    // This changes the list stored in the first group itself, so the index maths
                    // in onItemClick and rows both count the inserted entry.
                    mAttrBean.get(0).getValues().add(0, mAtt);
                    mAdapter.addData(rows(), BrandIds);

                }

                @Override
                public void onFailure(int errorCode, String msg) {
                }
            }, TAG);
        } else {
            // Cached groups are shown again without a request, using the BrandIds read in the last
            // onResume.
            mAdapter.addData(rows(), BrandIds);
        }

    }

    /**
     * The first group's values, then a row for each later group, which opens its values in
     * FilterFragmentTwo.
     */
    private List<AttrVal> rows() {
        // Copying into a new list keeps the appended group rows out of the first group's own
        // values. Example: a first group of 4 values, inserted entry included, and 3 groups in all
        // give 4 value rows plus 2 group rows, 6 rows.
        List<AttrVal> rows = new ArrayList<>(mAttrBean.get(0).getValues());
        for (int i = 1; i < mAttrBean.size(); i++) {
            AttrVal row = new AttrVal();
            // A group row uses the group's AttrName as both id and name; onItemClick finds the
            // group by position, not by this id.
            row.setAttrValId(mAttrBean.get(i).getAttrName());
            row.setAttrValName(mAttrBean.get(i).getAttrName());
            rows.add(row);
        }
        return rows;
    }


    /**
     * Creates the adapter and handles taps: a row within the first group's values posts a
     * condition straight away, and any later row opens its group through showNext.
     */
    private void initView() {
        // Both views come from the host activity, so its layout must contain drawer_layout and
        // fl_drawer_content, or these are null and closing the drawer fails.
        mDrawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
        mFlDrawerContent = (FrameLayout) getActivity().findViewById(R.id.fl_drawer_content);

        mRvPopShopModule.setLayoutManager(new LinearLayoutManager(mBaseContext));
        mRvPopShopModule.setAdapter(mAdapter = new PopShopAdapter(mBaseContext));

        mAdapter.setShopListItemClickListener(new PopShopAdapter.ShopListItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // position indexes the first group's values, including the inserted entry at 0;
                // the rows after them open the later groups.
                int values = mAttrBean.get(0).getValues().size();
                // Example with 4 first-group values: position 5 gives mShopPostion 5 - 4 + 1 = 2,
                // the third group, since group rows start at group 1.
                if (position >= values) {
                    mShopPostion = position - values + 1;
                    showNext();
                    return;
                }
                // A value of the first group becomes a condition with the fixed type 1 and group
                // index 0, taken by position from the first group's values.
                mShopPostion = position;
                ConditionBean mcondition = new ConditionBean();
                mcondition.setAttrType(1);
                mcondition.setAttrValId(mAttrBean.get(0).getValues().get(position).getAttrValId());
                mcondition.setAttrName(mAttrBean.get(0).getValues().get(position).getAttrValName());
                mcondition.setmShopPostion(0);
                // The condition is appended, so the posted list holds it together with all earlier
                // ones.
                mCondBean.add(mcondition);
                if (!ListUtils.isEmpty(mCondBean)) {
                    EventBus.getDefault().post(mCondBean, "e-ConditionBean");
                    ShopListActivity.changindex();
                } else {
                    EventBus.getDefault().post(true, "e-BooleanitionBean");
                }
                mDrawerLayout.closeDrawer(mFlDrawerContent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Arguments are read on every resume, so getArguments() must be non-null; a missing key
        // gives a null BrandIds, which is then passed to the adapter.
        BrandIds = getArguments().getString("brandid");
        BrandName = getArguments().getString("brandname");
        if (mAdapter!=null){
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The value FilterFragmentTwo chose in the group at mShopPostion is posted as a condition of
     * that group's type, as a brand is; 1001 means it went back without one.
     */
    @Subscriber(tag = "e-defaulttr")
    private void getDefault(int position) {
        if (position != 1001) {
            // position indexes the same group's values that showNext handed to FilterFragmentTwo,
            // so it is valid only while mShopPostion still names that group.
            AttrVal value = mAttrBean.get(mShopPostion).getValues().get(position);
            ConditionBean mcondition = new ConditionBean();
            // Unlike the first group's fixed type 1, the type here comes from the group, and the
            // group's index is stored in the condition.
            mcondition.setAttrType(mAttrBean.get(mShopPostion).getAttrType());
            mcondition.setAttrValId(value.getAttrValId());
            mcondition.setAttrName(value.getAttrValName());
            mcondition.setmShopPostion(mShopPostion);
            mCondBean.add(mcondition);
            EventBus.getDefault().post(mCondBean, "e-ConditionBean");
            ShopListActivity.changindex();
            mDrawerLayout.closeDrawer(mFlDrawerContent);
        }
    }

    /**
     * Opens the group at mShopPostion in FilterFragmentTwo, passing the group's values and name as
     * arguments.
     */
    private void showNext() {
        FilterFragmentTwo fragment = new FilterFragmentTwo();
        Bundle bundle = new Bundle();
        // The cast needs the values list to be Serializable at runtime, and FilterFragmentTwo
        // casts it back to ArrayList, so getValues must return an ArrayList.
        bundle.putSerializable("attrvalues", (Serializable) mAttrBean.get(mShopPostion).getValues());
        bundle.putString("attrname", mAttrBean.get(mShopPostion).getAttrName());
        fragment.setArguments(bundle);

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The four animations cover entering and leaving, plus the reverse pair used when the back
        // stack pops.
        fragmentTransaction.setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out);
        // replace swaps this fragment out of the drawer slot; adding to the back stack keeps this
        // instance, with mAttrBean and mShopPostion, so FilterFragmentTwo's pop restores it and
        // rebuilds its view.
        fragmentTransaction.replace(R.id.fl_drawer_content, fragment);
        fragmentTransaction.addToBackStack(null);
        // commitAllowingStateLoss commits even after the activity has saved its state, at the risk
        // that the change is lost if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

}

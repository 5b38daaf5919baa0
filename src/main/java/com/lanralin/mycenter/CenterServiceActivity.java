/*
 * Shows a help screen of question categories, each of which expands into question titles with
 * their answers, plus a service phone number that opens the dialer when its row is tapped.
 * onCreate binds the views and sets up the title bar, then initData fetches the question list.
 * Only the success callback stores the phone and the list and then calls initView, which creates
 * the adapter and wires the list listeners. The adapter reads mListBean directly by position, so
 * mListBean must be filled before initView runs. Expanding a group collapses every other group, so
 * at most one category is open at a time.
 */
package com.lanralin.mycenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnetec.utils.NoDoubleClickListener;
import com.zalnetec.widget.Toaster;
import com.lidroid.util.TitleHolder;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.Params;
import com.lanralin.R;
import com.lanralin.app.WYJBaseActivity;
import com.lanralin.mycenter.bean.QuestionsBean;
import com.lanralin.mycenter.bean.ServiceQuestionBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @注释 顾客服务
 */
public class CenterServiceActivity extends WYJBaseActivity {

    /**
     * Keyed by category name and filled in onSuccess, so a repeated name keeps the last category's
     * questions. The adapter reads mListBean instead.
     */
    private Map<String, List<QuestionsBean>> dataset = new HashMap<String, List<QuestionsBean>>();//所有问题的详细的列表
    private MyExpandableListViewAdapter adapter;
    /**
     * Service phone from the response. It is null until the request succeeds, and the dial handler
     * does nothing while it is empty.
     */
    private String mShopTel;
    @Bind(R.id.epl_center_service)
    ExpandableListView mEplCenterService;
    @Bind(R.id.tv_center_service_phone)
    TextView mTvCenterServicePhone;

    @Bind(R.id.sv_center_service)
    ScrollView mSvCenterService;
    /**
     * Category list in server order; group positions index straight into it.
     */
    private List<ServiceQuestionBean> mListBean = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_service);
        ButterKnife.bind(this);
        openEventBus();
        setStatusBar();

        initHead();
        initData();

    }

    private void initHead() {
        TitleHolder holder = new TitleHolder(ButterKnife.findById(this, R.id.titlebar));
        holder.defineTitle("服务中心");
        holder.defineLeft(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Runs from the request's success callback, after mShopTel and mListBean are set. Each call
     * creates a fresh adapter over the current list.
     */
    public void initView() {
        mTvCenterServicePhone.setText(mShopTel);
        adapter = new MyExpandableListViewAdapter();
        mEplCenterService.setAdapter(adapter);
        mEplCenterService.setGroupIndicator(null);
        // Scrolls the outer ScrollView to 20 pixels from the top once the content is set.
        mSvCenterService.smoothScrollTo(0, 20);

        //事件处理
        mEplCenterService.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
                // Returning false lets the list do its default expand or collapse when a header is
                // tapped.
                return false;
            }
        });

        //只需要处理第一次关闭第2个展开项的情况。第一次展开一个项，第2个项是关闭的，再次手动打开第2个项，则第一项又会自动关闭
        mEplCenterService.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            public void onGroupExpand(int groupPosition) {
                // Closes every group except the one just opened. For example, with 3 groups,
                // expanding group 1 collapses groups 0 and 2.
                int count = mEplCenterService.getExpandableListAdapter().getGroupCount();
                for (int j = 0; j < count; j++) {
                    if (j != groupPosition) {//关闭其他分组
                        mEplCenterService.collapseGroup(j);
                    }
                }
            }
        });

        mEplCenterService.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            public boolean onChildClick(ExpandableListView expandableListView, View view, int parentPos, int childPos, long id) {
                // Returning true consumes child taps, so they cause no further action.
                return true;
            }
        });

        mEplCenterService.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
                // Consumes long presses so they reach no default handling.
                return true;
            }
        });
    }


    @OnClick(R.id.rel_center_service)
    void clickCK(View v) {
        switch (v.getId()) {
            case R.id.rel_center_service://拨打客服电话
                if (!TextUtils.isEmpty(mShopTel)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // Backslashes are stripped from the number before it goes into a tel: URI.
                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call.
                    Uri data = Uri.parse("tel:" + mShopTel.replace("\\", ""));
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
        }
    }


    public void initData() {
        Params params = new Params();
        // No query parameters are sent. On failure only a message is shown, so the list and the
        // phone stay empty.
        AuzHttp.get("http://api1.shop.example/api/Other/GetQuestions", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                // Expects an object holding a servicePhone string and a list array of categories,
                // each with a type name and its questions.
                JSONObject obj = JSON.parseObject(data);
                mShopTel = obj.getString("servicePhone");
                String listJson = obj.getString("list");
                mListBean = JSON.parseArray(listJson, ServiceQuestionBean.class);
                for (int i = 0; i < mListBean.size(); i++) {//封装扩展列表第一列
                    dataset.put((mListBean.get(i).getQuestionTypeName()), mListBean.get(i).getQuestions());
                }
                initView();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Toaster.show(mBaseContext, msg);
            }
        }, TAG);
    }

    //自定义Adapter
    private class MyExpandableListViewAdapter extends BaseExpandableListAdapter {

        // 获取指定组位置处的子元素数
        public int getChildrenCount(int groupPosition) {

            // A category with no questions array reports zero children instead of throwing.
            return mListBean.get(groupPosition).getQuestions() == null ? 0 : mListBean.get(groupPosition).getQuestions().size();
        }

        // 获取指定组中指定位置的子元素数据
        public Object getChild(int groupPosition, int childPosition) {
            return mListBean.get(groupPosition).getQuestions().get(childPosition);
        }



        @Override
        public int getGroupCount() {
            // Falls back to zero when parseArray yields no list.
            return mListBean == null ? 0 : mListBean.size();
        }


        // 获取指定组中的数据
        @Override
        public Object getGroup(int groupPosition) {
            return mListBean.get(groupPosition);
        }

        // 获取组ID
        @Override
        public long getGroupId(int groupPosition) {
            // Ids are positions, which is why hasStableIds reports false.
            return groupPosition;
        }

        // 指定位置相应的组视图
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {

            if (convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) mBaseContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.list_center_service_items, null);
            }
            // The tags record the group position, and the -1 marks this view as a header rather
            // than a child. Both keys are layout ids used only as tag keys.
            convertView.setTag(R.layout.list_center_service_items, groupPosition);
            convertView.setTag(R.layout.list_center_service_question_items, -1);
            TextView mConterServiceBtn = (TextView) convertView.findViewById(R.id.tv_center_service_btn);
            ImageView mImgCenterServiceArrow = (ImageView) convertView.findViewById(R.id.img_center_service_arrow);
            // Starts with the down arrow for an open group and swaps to the right arrow when
            // collapsed. This is needed because recycled views may carry either image.
            mImgCenterServiceArrow.setImageResource(R.drawable.down_more);
            if (!isExpanded) {//未展开的箭头朝右
                mImgCenterServiceArrow.setImageResource(R.drawable.icon_arrow_right);
            }
            // The label is made non-clickable so taps fall through to the list's group handling.
            mConterServiceBtn.setClickable(false);
            mConterServiceBtn.setText(mListBean.get(groupPosition).getQuestionTypeName());

            return convertView;
        }


        // 获取对应组和子元素对应的ID
        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        // 获取指定组位置处的子元素视图
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                 View convertView, ViewGroup parent) {

            if (convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) mBaseContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.list_center_service_question_items, null);
            }
            convertView.setTag(R.layout.list_center_service_items, groupPosition);
            // Uses the same tag scheme as the group view, but with the real child position.
            convertView.setTag(R.layout.list_center_service_question_items, childPosition);
            TextView mQuestionTitle = (TextView) convertView.findViewById(R.id.tv_list_center_service_question_title);
            TextView mQuestionContent = (TextView) convertView.findViewById(R.id.tv_list_center_service_question_content);
            // Indexes the same question list that getChildrenCount sized, so positions stay in
            // range.
            mQuestionTitle.setText(mListBean.get(groupPosition).getQuestions().get(childPosition).getTitle());
            mQuestionContent.setText(mListBean.get(groupPosition).getQuestions().get(childPosition).getContent());
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        @Override
        public boolean hasStableIds() {
            // Ids are plain positions, which shift whenever the list changes.
            return false;
        }


    }

}

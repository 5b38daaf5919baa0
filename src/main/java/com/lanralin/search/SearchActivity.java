/*
 * Shows a search screen with the user's recent terms and server-supplied hot terms as tappable
 * chips, and opens the shop list for the chosen or typed term. onCreate binds the views, then
 * initView reads the stored recent list and fills the recent flow layout before initData fetches
 * hot terms, which hotData turns into chips. CKclick handles the back, search and delete buttons.
 * A search puts the new term at the front of the saved list and trims it when it grows past four
 * entries. Every path that opens ShopListActivity passes the term as the "shopkey" extra and then
 * finishes this activity.
 */
package com.lanralin.search;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.alibaba.fastjson.JSON;
import com.zalnetec.utils.ListDataSave;
import com.zalnetec.utils.NoDoubleClickListener;
import com.zalnetec.widget.Toaster;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.Params;
import com.lanralin.R;
import com.lanralin.app.WYJBaseActivity;
import com.lanralin.pay.bean.SearchRecentBean;
import com.lanralin.shop.ShopListActivity;
import com.lanralin.utils.XCFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends WYJBaseActivity {
    /**
     * Serves as the preferences file name, as the key of the JSON string inside it, and as the
     * name given to ListDataSave.
     */
    private static String RECENT_DATA="RECENT_DATA";
    ListDataSave dataSave;
    @Bind(R.id.et_main_content_text) EditText mEtMainContentText;
    @Bind(R.id.tv_main_content_search) TextView mTvMainContentSearch;
    @Bind(R.id.tv_search_delete) TextView mTvSearchDelete;
    @Bind(R.id.fl_search_layout) XCFlowLayout mFlsearchLayout;
    @Bind(R.id.fl_search_hot_layout) XCFlowLayout mFlSearchHotLayout;
    @Bind(R.id.vw_recent_search_view) View mVwRecentSearchView;
    @Bind(R.id.rel_recent_search_view) RelativeLayout mRelRecentSearchView;
    /**
     * Recent terms currently shown; replaced by initView and merged into the new list on each
     * search.
     */
    private  List<SearchRecentBean> mListBean;
    /**
     * One LayoutParams instance is shared by every chip of the recent layout, created on first
     * use; layoutParamsHot does the same for hot chips.
     */
    private LinearLayout.LayoutParams layoutParams;
    private LinearLayout.LayoutParams layoutParamsHot;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Binding must come before initView, which reads the bound views; dataSave must exist
        // before the search button can save the list.
        ButterKnife.bind(this);
        openEventBus();
        setStatusBar();
        dataSave=new ListDataSave(mBaseContext,RECENT_DATA);
        initView();
    }
    public void initView(){
        SharedPreferences sharedPreferences = getSharedPreferences(RECENT_DATA, Context.MODE_PRIVATE);
        // Null when nothing has been saved yet; ListUtils.isEmpty treats a null list as empty, so
        // both recent-section views are then hidden.
        String strJson = sharedPreferences.getString(RECENT_DATA, null);
        if (!ListUtils.isEmpty(mListBean)) {
            mListBean.clear();
        }
        mListBean = JSON.parseArray(strJson, SearchRecentBean.class);
        if(!ListUtils.isEmpty(mListBean)){
            mVwRecentSearchView.setVisibility(View.VISIBLE);
            mRelRecentSearchView.setVisibility(View.VISIBLE);
            if(layoutParams == null){
                layoutParams= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            layoutParams.setMargins(10,5,10,5);
            // Each stored entry becomes one chip in stored order, so the most recent term appears
            // first.
            for(int i = 0;i<mListBean.size();i++){
                TextView view = new TextView(this);
                // Copied into a final local so the anonymous listener can open this chip's term.
                final String  mListStr = mListBean.get(i).getRecentStr();
                view.setText(mListBean.get(i).getRecentStr());
                view.setTextColor(Color.parseColor("#666666"));
                view.setBackgroundResource(R.drawable.text_shape);
                view.setOnClickListener(new NoDoubleClickListener(){

                    @Override
                    protected void onNoDoubleClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(mBaseContext, ShopListActivity.class);
                        intent.putExtra("shopkey", mListStr);
                        startActivity(intent);
                        // Tapping a recent chip does not reorder or re-save the recent list.
                        finish();
                    }
                });
                mFlsearchLayout.addView(view, layoutParams);
            }
        }else{
            mVwRecentSearchView.setVisibility(View.GONE);
            mRelRecentSearchView.setVisibility(View.GONE);
        }

        // Hot terms are requested after the recent section is built; their chips are added later
        // by hotData.
        initData();
    }
    @OnClick({R.id.img_shop_search_left_image,R.id.tv_main_content_search,R.id.tv_search_delete}) void CKclick(View view){
        switch (view.getId()){
            case R.id.img_shop_search_left_image://返回点击
                onBackPressed();//点击事件返回-销毁当前页面
                break;
            case R.id.tv_main_content_search://搜索按钮点击
                // An empty field only shows a prompt and stays on this screen.
                if(TextUtils.isEmpty(mEtMainContentText.getText().toString())){
                    Toaster.show(mBaseContext,"请输入您要搜索的商品名称");
                }else{
                    // The new term goes first, followed by the existing entries in order; a term
                    // already in the list is added again rather than moved.
                    List<SearchRecentBean> mListBeanNew =new ArrayList<>();
                    SearchRecentBean mBean =new SearchRecentBean();
                    mBean.setRecentStr(mEtMainContentText.getText().toString());
                    mBean.setSearchRe("text");
                    mListBeanNew.add(mBean);
                    if(!ListUtils.isEmpty(mListBean)){
                        for(SearchRecentBean mbean2 : mListBean){
                            mListBeanNew.add(mbean2);
                        }
                    }
                    // Example: stored [a, b, c, d] and searching e gives [e, a, b, c, d], five
                    // entries, so the oldest, d, is dropped before saving.
                    if(mListBeanNew.size()>4){
                        mListBeanNew.remove(mListBeanNew.size()-1);
                    }
                    dataSave.setDataList(RECENT_DATA,mListBeanNew);
                    Intent intent = new Intent();
                    intent.setClass(mBaseContext, ShopListActivity.class);
                    intent.putExtra("shopkey",mEtMainContentText.getText().toString());
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.tv_search_delete://搜索删除按钮点击
                if(null != dataSave){
                  // Clears what dataSave holds and the in-memory list; the recent section is
                  // hidden rather than having its chips removed.
                  dataSave.getClear();
                  mListBean.clear();
                }
                mVwRecentSearchView.setVisibility(View.GONE);
                mRelRecentSearchView.setVisibility(View.GONE);
                break;
        }
    }
    public void initData() {
        AuzHttp.get("http://api.store.example/api/Goods/SearchIndex", new Params(), new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                // hotKeys is read as a string holding a bracketed, comma-separated list of quoted
                // terms.
                String hotKeys= JSON.parseObject(data).getString("hotKeys");
                // Example: ["tea", "rice"] loses its first and last characters, then splits into
                // "tea" and  "rice"; trimming and quote removal yield tea and rice.
                String[] mlistData =hotKeys.substring(1,hotKeys.length()-1).split(",");
                List<String> mListHotKey =new ArrayList<>();
                for (int i=0;i<mlistData.length;i++){//for循环处理数据
                    String hotKey =  mlistData[i].trim().replace("\"","");
                    mListHotKey.add(hotKey);
                }
                hotData(mListHotKey);
            }

            // On failure the hot section gets no chips and nothing is shown to the user.
            @Override
            public void onFailure(int errorCode, String msg) {

            }
        }, TAG);
    }

    /**
     * Builds one chip per hot term in list order, styled like the recent chips, each opening the
     * shop list for its term and finishing this screen.
     */
    public void  hotData(List<String> mList){
        if(null == layoutParamsHot){
            layoutParamsHot = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        layoutParamsHot.setMargins(10,5,10,5);
        for(int i = 0;i<mList.size();i++){
            TextView view = new TextView(this);
            final String mListStr=mList.get(i);
            view.setText(mList.get(i));
            view.setTextColor(Color.parseColor("#666666"));
            view.setBackgroundResource(R.drawable.text_shape);
            view.setOnClickListener(new NoDoubleClickListener(){
                @Override
                protected void onNoDoubleClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(mBaseContext, ShopListActivity.class);
                    intent.putExtra("shopkey", mListStr);
                    startActivity(intent);
                    finish();
                }
            });
            mFlSearchHotLayout.addView(view,layoutParamsHot);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
}

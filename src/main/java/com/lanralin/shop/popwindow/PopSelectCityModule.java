/*
 * Builds the content view for a city picker popup: a ListView of cities beside a letter side bar
 * that scrolls the list to the first city under the touched letter. Cities come from the
 * constructor list, or, when that list is empty, from a JSON GET request whose "list" array is
 * parsed into AllCityBean objects. Either way the sort letters are deduplicated in first-seen
 * order to fill the side bar, and a BrandsAdapter is built over the same mListBean that the row
 * click reads. Picking a row passes the city's name to popSelectCityListener and dismisses the
 * popup set through setPopwindow.
 */
package com.lanralin.shop.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.trinea.android.common.util.ListUtils;

import com.alibaba.fastjson.JSON;
import com.zennevo.BasicPopmodule;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.Params;
import com.view.PinYinSideBar;
import com.lanralin.R;
import com.lanralin.shop.adapter.BrandsAdapter;
import com.lanralin.shop.bean.AllCityBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Description：选择城市
 */

public class PopSelectCityModule extends BasicPopmodule {

    private Context mContext;
    private popSelectCityListener poplistener;
    private ListView mCountryLvcountry;
    private TextView mDialog;
    private PinYinSideBar mSideBar;
    /**
     * Tag handed to AuzHttp.get along with the city request.
     */
    private String mTAG;
    private BrandsAdapter adapter;

    /**
     * Backs both the adapter and the row click lookup; it is replaced by the parsed list when the
     * request succeeds.
     */
    private List<AllCityBean> mListBean;

    @Override
    public void setPopwindow(PopupWindow pop) {
        this.mPopwindows = pop;
    }

    @Override
    public View getView() {
        return mContentView;
    }

    public PopSelectCityModule(Context ctx, String tag, List<AllCityBean> mListBean, popSelectCityListener poplistener) {
        this.mContext = ctx;
        this.poplistener = poplistener;
        this.mTAG = tag;
        // This must come before the list is handled, because it assigns mSideBar and
        // mCountryLvcountry.
        initView();

        this.mListBean = mListBean;
        if (!ListUtils.isEmpty(mListBean)) {
            // Collects one sort letter per city before deduplicating, for example A, A, B, C, B
            // becomes the side bar letters A, B, C.
            ArrayList al = new ArrayList();
            for (int i = 0; i < mListBean.size(); i++) {
                al.add(mListBean.get(i).getSortLetter());
            }
            List newal = removeDuplicateWithOrder(al);
            String letter[] = new String[newal.size()];
            for (int j = 0; j < newal.size(); j++) {
                // toString turns each kept letter into an entry of the String array that the side
                // bar takes.
                letter[j] = newal.get(j).toString();
            }
            mSideBar.setLetter(letter);
            mSideBar.setVisibility(View.VISIBLE);
            //设置adapter
            adapter = new BrandsAdapter(mListBean);
            mCountryLvcountry.setAdapter(adapter);
        } else {
            // With no cities supplied, the data is loaded over the network instead, and the side
            // bar is made visible only after the response has been parsed.
            mData();
        }
    }

    private void initView() {
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.pop_select_city_module, new LinearLayout(mContext), false);
        setListener();
    }

    private void setListener() {
        mCountryLvcountry = (ListView) mContentView.findViewById(R.id.country_lvcountry);
        mDialog = (TextView) mContentView.findViewById(R.id.dialog);
        mSideBar = (PinYinSideBar) mContentView.findViewById(R.id.sidrbar);

        mSideBar.setTextView(mDialog);
        //设置右侧触摸监听
        mSideBar.setOnTouchingLetterChangedListener(new PinYinSideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // A result of -1 means no row starts with that letter, so the list stays where it
                // is.
                if (position != -1) {
                    mCountryLvcountry.setSelection(position);
                }
            }
        });

        //listview点击事件
        mCountryLvcountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Row index i maps straight into mListBean because the adapter was built from that
                // same list.
                poplistener.photoClickTv(mListBean.get(i).getName());
                mPopwindows.dismiss();
            }
        });

    }

    /**
     * Fetches all cities and, on success, repeats the constructor's side bar and adapter setup
     * with the parsed list. The result arrives through the callback, so mListBean and adapter keep
     * their previous values until then.
     */
    public void mData() {

        Params params = new Params();
        AuzHttp.get("http://api1.shop.example/api/Other/GetAllCity", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String mString) {
                // The response is a JSON object whose "list" field is read as a string and then
                // parsed a second time as an array of AllCityBean.
                String str = JSON.parseObject(mString).getString("list");
                mListBean = JSON.parseArray(str, AllCityBean.class);
                // An empty result leaves the side bar and the list as they were.
                if (!ListUtils.isEmpty(mListBean)) {
                    ArrayList al = new ArrayList();
                    for (int i = 0; i < mListBean.size(); i++) {
                        al.add(mListBean.get(i).getSortLetter());
                    }
                    List newal = removeDuplicateWithOrder(al);
                    String letter[] = new String[newal.size()];
                    for (int j = 0; j < newal.size(); j++) {
                        letter[j] = newal.get(j).toString();
                    }
                    mSideBar.setLetter(letter);
                    mSideBar.setVisibility(View.VISIBLE);
                    //设置adapter
                    adapter = new BrandsAdapter(mListBean);
                    mCountryLvcountry.setAdapter(adapter);
                }

            }

            // A failed request does nothing, so the popup shows no cities.
            @Override
            public void onFailure(int error_no, String error_describe) {
            }

        }, mTAG);
    }

    /**
     * 去除list中的重复元素
     */
    public static List removeDuplicateWithOrder(List list) {
        // Keeps the first occurrence of each element, as judged by equals and hashCode, and
        // preserves input order without changing the input list; for example [B, A, B] yields [B,
        // A].
        Set set = new HashSet();
        List newList = new ArrayList();
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            Object element = iter.next();
            if (set.add(element))
                newList.add(element);
        }
        return newList;
    }

    /**
     * Callback to the owner, receiving the chosen city's name.
     */
    public interface popSelectCityListener {
        public void photoClickTv(String str);

    }
}

package com.lanralin.view;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zalnetec.async.WeakHandler;
import com.zalnetec.utils.LbsMgr;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.Params;
import com.lanralin.module.bean.HomeResponseBean;
import com.lanralin.module.bean.IntResponseBean;
import com.lanralin.module.bean.ShowDialogResponse;
import com.lanralin.utils.HomeDataMgr;

import java.util.List;

public class MainActivityHelper {
    private int showNum;
    private Context mContext;
    private WeakHandler mHandler;
    private HomeResponseBean mGDBean;
    private List<IntResponseBean> mListBean;
    private ShowDialogResponse mResponse;
    public HomeResponseBean getmGDBean() {
        return mGDBean;
    }
    public void setmGDBean(HomeResponseBean mGDBean) {
        this.mGDBean = mGDBean;
    }

    public List<IntResponseBean> getmListBean() {
        return mListBean;
    }

    public void setmListBean(List<IntResponseBean> mListBean) {
        this.mListBean = mListBean;
    }

    public ShowDialogResponse getmResponse() {
        return mResponse;
    }

    public MainActivityHelper(Context context, WeakHandler handler){
        mHandler = handler;
        mContext = context;
    }

    public MainActivityHelper(Context context){
        mContext = context;
    }

    public void initData(final int mType){
        showLoading();
        Params params = new Params();
        params.add("cityName", LbsMgr.getCity());
        AuzHttp.get("http://api1.shop-backend.example/api/Index/Home", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                hideLoading();
                if (!TextUtils.isEmpty(data)) {
                    HomeDataMgr.putHomeData(mContext, data);
                    mGDBean = JSON.parseObject(data, HomeResponseBean.class);
                    if (mGDBean != null) {
                        if (mType == 1) {
                            mHandler.sendEmptyMessage(6);
                            mHandler.sendEmptyMessage(5);
                        } else {
                            mHandler.sendEmptyMessage(5);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoading();
            }
        }, "");
    }

    public void NotRead(){
        Params params = new Params();
        AuzHttp.get("http://api1.shop-backend.example/api/Member/GetStatisticsCount", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                String str = JSON.parseObject(data).getString("list");
                mListBean = JSON.parseArray(str, IntResponseBean.class);
                for(IntResponseBean mList:mListBean){
                    if(mList.getStatisticsType()==1){
                        Message msg=new Message();
                        msg.arg1=mList.getCount();
                        msg.what=6;
                        mHandler.sendMessage(msg);
                    }else if(mList.getStatisticsType()==2){
                        Message msg=new Message();
                        msg.arg1=mList.getCount();
                        msg.what=5;
                        mHandler.sendMessage(msg);
                    }
                }
            }
            @Override
            public void onFailure(int errorCode, String msg) {

            }
        }, "");
    }

    public void showDialogData(){
        Params params = new Params();
        AuzHttp.get("http://api1.shop-backend.example/api/Index/ShowDialog", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                mResponse=JSON.parseObject(data,ShowDialogResponse.class);
                Message msg=new Message();
                msg.arg1=mResponse.getShowCondition();
                msg.what=16;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        }, "");
    }

    private void showLoading(){
        showNum ++ ;
    }

    private void hideLoading(){
        showNum -- ;
    }

}

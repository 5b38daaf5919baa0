/*
 * Base activity that stores itself as the inherited mBaseContext, keeps isOnResume true only while
 * in the foreground, and reports each resume and pause to Umeng MobclickAgent. Two event-bus
 * subscribers react to app-wide events. Push payloads tagged "e-BuyerFxService" are parsed by
 * category into a dispatch or logistics popup shown at the bottom of the content view. A true
 * value tagged "e-BuyerEdition" starts the upgrade check.
 */
package com.lanralin.app;

import android.os.Bundle;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.basicactivity.BasicActivity;
import com.zennevo.PopWindowUtil;
import com.zennevo.Popwindows;
import com.umeng.analytics.MobclickAgent;
import com.lanralin.R;
import com.lanralin.app.bean.JReceiverPojo;
import com.lanralin.app.popwindow.PopJPushLogisticsModule;
import com.lanralin.app.popwindow.PopJPushModule;
import com.lanralin.module.bean.LogisticsBean;
import com.lanralin.module.bean.PushDalogBean;
import com.lanralin.upgrade.UpgradeMechanism;
import com.lanralin.utils.statusbar.StatusBarUtil;

import org.simple.eventbus.Subscriber;

/**
 * 作用：顶层基类 <p/>
 */
public class WYJBaseActivity extends BasicActivity {

    /**
     * True from onResume until onPause or onDestroy; the push handler reads it so a popup appears
     * only over a window that is currently in front.
     */
    public boolean isOnResume = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseContext = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isOnResume = true;
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isOnResume = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isOnResume = false;
        MobclickAgent.onPause(this);
    }

    //----------------------------------------------------------------------------------------------------
    //-----------------------------------------EventBus---------------------------------------------------
    //----------------------------------------------------------------------------------------------------

    /**
     * 极光推送系统消息
     */
    @Subscriber(tag = "e-BuyerFxService")
    private void onGetSysMsg(JReceiverPojo jReceiverPojo) {

        // Null payloads, and events that arrive while the activity is not resumed, fall into the
        // empty branches and are dropped; "200" opens the dispatch popup, "201" the logistics
        // popup, and any other category does nothing.
        if (jReceiverPojo == null) ;
        else if (!isOnResume) ;
        else if (jReceiverPojo.getCategory().equals("200")) {
            PushDalogBean mBean = JSON.parseObject(jReceiverPojo.getModelData(), PushDalogBean.class);
            PopJPushModule module = new PopJPushModule(mBaseContext, mBean, new PopJPushModule.poppushleListener() {
                @Override
                public void GrabClickTv(String orderid) {

                }
            });
            Popwindows popwindows = PopWindowUtil.getPopupWindow(module.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//创建弹出框
            // The module's click handlers dismiss through the popup handed in here, so it is set
            // before show makes those views clickable.
            module.setPopwindow(popwindows);
            popwindows.show(getWindow().getDecorView().findViewById(android.R.id.content), Popwindows.Location.BOTTOM);

        } else if (jReceiverPojo.getCategory().equals("201")) {
            LogisticsBean mBean = JSON.parseObject(jReceiverPojo.getModelData(), LogisticsBean.class);
            PopJPushLogisticsModule module = new PopJPushLogisticsModule(mBaseContext, mBean, new PopJPushLogisticsModule.poppushleListener() {
                @Override
                public void GrabClickTv(String orderid) {

                }
            });
            Popwindows popwindows = PopWindowUtil.getPopupWindow(module.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//创建弹出框
            module.setPopwindow(popwindows);
            popwindows.show(getWindow().getDecorView().findViewById(android.R.id.content), Popwindows.Location.BOTTOM);
        }
    }

    /**
     * 检测更新
     */
    @Subscriber(tag = "e-BuyerEdition")
    private void onEdition(boolean data) {
        // A false value is ignored; only true runs the upgrade check, with this activity as
        // context.
        if (data) {
            UpgradeMechanism.UpgradeData(mBaseContext, TAG, 1, this);
        }
    }

    protected void setStatusBar() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.color_white);
    }

}

/*
 * Hosts phone login and account login as two pages of a ViewPager, with a radio group above it
 * acting as tabs. initView fills the pager, and initListener keeps the pager and the radio group
 * in step both ways: a swipe checks the radio at the same child index, and a check moves the
 * pager. A static UMShareAPI handle, taken in onCreate, receives every activity result forwarded
 * from onActivityResult.
 */
package com.lanralin.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalnetec.utils.NoDoubleClickListener;
import com.lidroid.util.TitleHolder;
import com.umeng.socialize.UMShareAPI;
import com.lanralin.R;
import com.lanralin.app.WYJBaseActivity;
import com.lanralin.login.fragment.PhoneLoginFragment;
import com.lanralin.login.fragment.accountLoginFragment;
import com.lanralin.module.adapter.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends WYJBaseActivity {

    @Bind(R.id.rp_login_type)
    RadioGroup mRpLoginType;
    @Bind(R.id.rb_login_radio01)
    RadioButton mRbLoginRadio01;
    @Bind(R.id.rb_login_radio02)
    RadioButton mRbLoginRadio02;
    @Bind(R.id.vp_login)
    ViewPager mVpLogin;


    /**
     * The last page the pager reported; it starts at 0, the first page, and guards onPageSelected.
     */
    int mCurrentPage = 0;
    /**
     * Static and reassigned on every onCreate, so it holds the handle from the most recently
     * created instance; it is null before that.
     */
    public static UMShareAPI mShareAPI = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        openEventBus();
        setStatusBar();
        initHead();
        initView();
        mShareAPI = UMShareAPI.get(mBaseContext);
    }

    private void initHead() {
        TitleHolder mHolder = new TitleHolder(ButterKnife.findById(this, R.id.titlebar));
        mHolder.defineTitle("登录");
        mHolder.defineLeft(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        List<Fragment> mDatas = new ArrayList<Fragment>();
        mDatas.add(new PhoneLoginFragment());
        mDatas.add(new accountLoginFragment());
        MyFragmentPagerAdapter accountAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(),
                mDatas);
        // The limit equals the page count of 2, so neither fragment's view is destroyed while the
        // other page is shown.
        mVpLogin.setOffscreenPageLimit(mDatas.size());
        mVpLogin.setAdapter(accountAdapter);
        initListener();
    }

    private void initListener() {
        mVpLogin.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Skips a page that is already current, so a radio check that moved the pager does
                // not check the radio a second time.
                if (mCurrentPage != position) {
                    mCurrentPage = position;
                    // Relies on the radio group's child order matching the page order: child 0
                    // goes with page 0 (phone) and child 1 with page 1 (account).
                    mRpLoginType.check(mRpLoginType.getChildAt(position).getId());
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        mRpLoginType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id that matches neither button leaves the pager where it is.
                if (checkedId == R.id.rb_login_radio01) {//手机登录
                    mVpLogin.setCurrentItem(0);
                } else if (checkedId == R.id.rb_login_radio02) {//账号登录
                    mVpLogin.setCurrentItem(1);
                }
            }
        });

    }

    //分享使用


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // mShareAPI is set in onCreate, which runs before any activity result can be delivered to
        // this instance.
        super.onActivityResult(requestCode, resultCode, data);
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }


}

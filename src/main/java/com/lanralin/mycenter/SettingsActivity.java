/*
 * Settings screen that shows the app version and offers cache clearing, an update check, and links
 * to the user agreement and about pages. clickCK dispatches on the tapped view's id. The cache
 * branch opens a confirmation dialog showing the cache size. When the user confirms, it clears
 * Glide's disk cache and deletes everything under the app cache directory on a background thread.
 */
package com.lanralin.mycenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.PackageUtils;

import com.bumptech.glide.Glide;
import com.zalnetec.utils.FileSizeUtil;
import com.zalnetec.utils.KAlertDialog;
import com.zalnetec.utils.NoDoubleClickListener;
import com.zalnetec.widget.Toaster;
import com.lidroid.util.TitleHolder;
import com.squareup.okhttp.OkHttp;
import com.lanralin.R;
import com.lanralin.app.WYJBaseActivity;
import com.lanralin.upgrade.UpgradeCodeName;
import com.lanralin.upgrade.UpgradeMechanism;

import java.io.File;

public class SettingsActivity extends WYJBaseActivity {

	@Bind(R.id.tv_settings_cache)
	TextView mTvSettingsCache;
	@Bind(R.id.tv_settings_agreement)
	TextView mTvSettingsAgreement;
	@Bind(R.id.tv_settings_about_we)
	TextView mTvSettingsAboutWe;
	@Bind(R.id.tv_check_update_text_view)
	TextView mTvCheckUpdateTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		ButterKnife.bind(this);
		openEventBus();
		setStatusBar();
		initHead();
		// This runs after binding, because the label field is null until ButterKnife.bind assigns
		// it.
		mTvCheckUpdateTextView.setText("当前版本：V"+ PackageUtils.getLocalVersionName(mBaseContext));
	}

	private void initHead(){
        TitleHolder holder = new TitleHolder(ButterKnife.findById(this, R.id.titlebar));
        holder.defineTitle("设置");
        holder.defineLeft(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                SettingsActivity.this.onBackPressed();
            }
        });
    }

	@OnClick({R.id.tv_settings_cache,R.id.tv_settings_agreement,R.id.tv_settings_about_we,R.id.tv_check_update_layout})
	void clickCK(View view){
		// One Intent is shared, and only the agreement and about branches give it a target and
		// start it.
		Intent intent = new Intent();
		switch (view.getId()) {
			case R.id.tv_settings_cache:
				cache();
				break;
			case R.id.tv_check_update_layout:
				//获取版本号
				OkHttp.version = UpgradeCodeName.getVerName(mBaseContext);
				UpgradeMechanism.UpgradeData(mBaseContext, TAG,0,SettingsActivity.this);
				break;
			case R.id.tv_settings_agreement:
				intent.setClass(mBaseContext,UserAgreementActivity.class);
				startActivity(intent);
				break;
			case R.id.tv_settings_about_we:
				intent.setClass(mBaseContext,AboutWeActivity.class);
				startActivity(intent);
				break;
		}
	}

	public void cache(){
		// The cache entries are listed when the dialog opens, and the delete thread works through
		// that same array.
		final File[] files = getCacheDir().listFiles();
		String folderSize = FileSizeUtil.getAutoFileOrFilesSize(getCacheDir().toString());
		final KAlertDialog dialog = new KAlertDialog(mBaseContext,"缓存大小为"+folderSize+",确认要清除缓存么？");
		dialog.setRightTxt("消除", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Glide's clearDiskCache must run off the main thread, so it runs on this
				// background thread, which also does the deletion loop.
				new Thread(){
					public void run() {
						Glide.get(mBaseContext).clearDiskCache();
						for (File f : files) {
							deleteRecursively(f);
						}
					}
				}.start();
				Toaster.show(mBaseContext,"清除成功");
				dialog.dismiss();
			}
		}).show();
	}

	/**
	 * Works depth-first, deleting children before their directory, because File.delete only
	 * removes empty directories. listFiles returns null for plain files, which ends the recursion.
	 */
	private static void deleteRecursively(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteRecursively(child);
			}
		}
		file.delete();
	}
}

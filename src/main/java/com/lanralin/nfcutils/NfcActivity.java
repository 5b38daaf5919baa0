/*
 * Shows an NFC scanning screen that, while in the foreground, receives tag intents through
 * foreground dispatch. It reads each tag's ID and posts it, with an order ID, to the server's scan
 * endpoint. Whether the server succeeds or fails, it opens QrcodeResultsActivity with the code, a
 * title and a source marker, then closes itself. onResume and onPause read NfcDao's static
 * adapter, pending intent, filters and tech list, and onCreate builds an NfcDao instance before
 * either runs.
 */
package com.lanralin.nfcutils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.zalnetec.utils.NoDoubleClickListener;
import com.lidroid.util.TitleHolder;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.Params;
import com.lanralin.R;
import com.lanralin.app.WYJBaseActivity;
import com.lanralin.qrcode.QrcodeResultsActivity;
import com.lanralin.qrcode.bean.ScanGoodsItemBean;

import java.io.IOException;

/**
 * 扫描NFC标签的操作页面
 */
public class NfcActivity extends WYJBaseActivity {
	/**
	 * Created in initData; the dispatch calls use NfcDao's static members, not this instance.
	 */
	private NfcDao mNfcDao;
	private String resulttitle;
	/**
	 * Passed as the "sweepyard" extra on both the success and failure paths.
	 */
	private static final String MNFC = "mnfc";
	/**
	 * Sent as OrderId and as the "orderids" extra; nothing in this class assigns it, so it stays
	 * the empty string.
	 */
	private String mResultOrderID = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nfc);
		ButterKnife.bind(this);
		openEventBus();
		setStatusBar();
		initHead();
		initData();
	}

	private void initHead() {
		TitleHolder titleHolder=new TitleHolder(ButterKnife.findById(this, R.id.titlebar));
		titleHolder.defineTitle("NFC扫描");
		titleHolder.defineLeft(new NoDoubleClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				onBackPressed();
			}
		});
	}

	/**
	 * 初始化数据
	 */
	public void initData() {
		mNfcDao = new NfcDao(this);
	}

	/**
	 * 当activity获取焦点时 就要调用NFC的相关设置
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Foreground dispatch gives this visible activity first claim on matching tags, which then
		// arrive through onNewIntent rather than starting another activity.
		NfcDao.mNfcAdapter.enableForegroundDispatch(this, NfcDao.mPendingIntent,NfcDao.mIntentFilter, NfcDao.mTechList);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Android requires dispatch to be disabled before onPause returns, so this pairs with the
		// enable call in onResume.
		NfcDao.mNfcAdapter.disableForegroundDispatch(this); // 停止NFC检测
	}

	/**
	 * 检测到NFC标签时读取标签ID
	 * 
	 * @param intent
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// If readIdFromTag throws IOException, nothing is submitted and no request goes out.
		String IDS = "ID";
		try {
			IDS = NfcDao.readIdFromTag(intent);
		} catch (IOException e) {
			return;
		}
		// The tag ID string read by NfcDao is the code sent to the server.
		qrcoderesult(IDS);
	}

	/**
	 * 提交扫描到的标签数据并跳转到结果页
	 * 
	 * @param resultString
	 */
	public void qrcoderesult(final String resultString) {
		Params params = new Params();
		params.add("Code", resultString);
		params.add("OrderId", mResultOrderID);
		AuzHttp.post("https://api1.shop.example/api/Code/ScanGoods", params, new DataJson_Cb() {
			@Override
			public void onSuccess(String data) {
				// fastjson maps the response body to ScanGoodsItemBean, which reaches the result
				// screen as the "mscanbean" extra.
				ScanGoodsItemBean mScanBean = JSON.parseObject(data,ScanGoodsItemBean.class);
				Intent intent = new Intent();
				intent.setClass(mBaseContext, QrcodeResultsActivity.class);
				intent.putExtra("mscanbean", mScanBean);
				intent.putExtra("resultstring", resultString);
				intent.putExtra("resulttitle", resulttitle);
				intent.putExtra("sweepyard", MNFC);
				intent.putExtra("orderids", mResultOrderID);
				startActivity(intent);
				// Finishing after the new screen starts means going back does not return to this
				// scanner.
				finish();
			}

			@Override
			public void onFailure(int errorCode, String msg) {
				// On failure the bean extra is null and the server message replaces the title, so
				// the result screen gets the same keys on either path.
				ScanGoodsItemBean mScanBean = null;
				Intent intent = new Intent();
				intent.setClass(mBaseContext, QrcodeResultsActivity.class);
				intent.putExtra("mscanbean", mScanBean);
				intent.putExtra("resultstring", resultString);
				intent.putExtra("resulttitle", msg);
				intent.putExtra("sweepyard", MNFC);
				intent.putExtra("orderids", mResultOrderID);
				startActivity(intent);
				finish();
			}
		}, TAG);
	}
}

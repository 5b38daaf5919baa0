/*
 * Collects invoice details for an order and posts them to the server's invoice-creation endpoint.
 * onCreate reads the order ID from the launching intent and pre-fills the recipient name and phone
 * from AccountMgr. clickCK then handles the two content-type options, the area picker and
 * submission. The area dialog sets both the visible label and mRegionId, and submission checks the
 * fields before submitInvoice sends them with mWinOrDetail. On success a toast shows and the
 * screen closes; on failure the server message shows and the form stays open.
 */
package com.lanralin.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetec.utils.NoDoubleClickListener;
import com.zalnetec.utils.TextDrawable;
import com.zalnetec.wheelwidget.addresswheel.AddressWheelDialog;
import com.zalnetec.widget.Toaster;
import com.lidroid.util.TitleHolder;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.Params;
import com.lanralin.R;
import com.lanralin.app.AccountMgr;
import com.lanralin.app.WYJBaseActivity;

/**
 * 创建发票信息 Activity
 */
public class InvoiceActivity extends WYJBaseActivity {
	/**
	 * Filled by ButterKnife.bind in onCreate, which must run before initView touches these views.
	 */
	@Bind(R.id.et_invoice)
	EditText mEtInvoice;
	@Bind(R.id.img_invoice_delete)
	ImageView mImgInvoiceDelete;
	@Bind(R.id.tv_invoice_drinks)
	TextView mTvInvoiceDrinks;
	@Bind(R.id.tv_invoice_detail)
	TextView mTvInvoiceDetail;
	@Bind(R.id.et_invoice_recipient_name)
	EditText mEtInvoiceRecipientName;
	@Bind(R.id.et_invoice_phone)
	EditText mEtInvoicePhone;
	@Bind(R.id.tv_invoice_area)
	TextView mTvInvoiceArea;
	@Bind(R.id.et_invoice_address)
	EditText mEtInvoiceAddress;
	@Bind(R.id.tv_invoice_submit)
	TextView mTvInvoiceSubmit;
	/**
	 * Content choice sent as InvoiceContentType. It defaults to 0 (non-liquor) and the detail
	 * option sets it to 1.
	 */
	private int mWinOrDetail = 0;
	private String orderid;// 订单的ID
	/**
	 * Assigned only in the area dialog callback; null until the user picks a region.
	 */
	private String mRegionId;// 区域ID

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invoice);
		ButterKnife.bind(this);
		openEventBus();
		setStatusBar();
		Intent intent = getIntent();
		// null if the launching intent has no "orderid" extra; nothing here checks it before it is
		// sent.
		orderid = intent.getStringExtra("orderid");
		initHead();
		initView();
	}

	private void initHead() {
		TitleHolder titleHolder=new TitleHolder(ButterKnife.findById(this, R.id.titlebar));
		titleHolder.defineTitle("发票信息");
		titleHolder.defineLeft(new NoDoubleClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				onBackPressed();
			}
		});
	}

	public void initView() {
		// 收件人信息显示
		String realname = AccountMgr.getRealName(mBaseContext);
		// Pre-filled from the stored account; the user can still edit both fields before
		// submitting.
		mEtInvoiceRecipientName.setText(realname);
		String phone = AccountMgr.getMobile(mBaseContext);
		mEtInvoicePhone.setText(phone);
	}

	/**
	 * 点击事件的处理
	 */
	@OnClick({ R.id.tv_invoice_drinks, R.id.tv_invoice_detail,
			R.id.tv_invoice_area, R.id.tv_invoice_submit })
	void clickCK(View v) {
		switch (v.getId()) {
		case R.id.tv_invoice_drinks:// 非酒类
			// The two content options act as a radio pair: the tapped one gets the red check, the
			// other gets the unchecked drawable, and mWinOrDetail records which one was tapped.
			TextDrawable.drawable(mBaseContext, mTvInvoiceDrinks,
					R.drawable.checked_red, 0);
			TextDrawable.drawable(mBaseContext, mTvInvoiceDetail,
					R.drawable.checked_un, 0);
			mWinOrDetail = 0;
			break;
		case R.id.tv_invoice_detail:// 明细
			TextDrawable.drawable(mBaseContext, mTvInvoiceDetail,
					R.drawable.checked_red, 0);
			TextDrawable.drawable(mBaseContext, mTvInvoiceDrinks,
					R.drawable.checked_un, 0);
			mWinOrDetail = 1;
			break;
		case R.id.tv_invoice_area:// 区域信息
			showAreaCheckWindow();
			break;
		case R.id.tv_invoice_submit:// 提交发票
			// Checks run in form order and return at the first empty field, so each toast names
			// just one missing field.
			if (TextUtils.isEmpty(mEtInvoice.getText().toString())) {
				Toaster.show(mBaseContext, "发票抬头不能为空");
				return;
			}
			if (TextUtils.isEmpty(mEtInvoiceRecipientName.getText().toString())) {
				Toaster.show(mBaseContext, "收件人不能为空");
				return;
			}
			if (TextUtils.isEmpty(mEtInvoicePhone.getText().toString())) {
				Toaster.show(mBaseContext, "联系手机不能为空");
				return;
			}
			if (TextUtils.isEmpty(mEtInvoiceAddress.getText().toString())) {
				Toaster.show(mBaseContext, "详细地址不能为空");
				return;
			}
			// This checks the displayed label. In this class the label and mRegionId are set
			// together only in the area dialog callback.
			if (TextUtils.isEmpty(mTvInvoiceArea.getText().toString())) {
				Toaster.show(mBaseContext, "请选择您所在的区域");
				return;
			}
			if (mWinOrDetail == 100) {
				Toaster.show(mBaseContext, "请选择发票内容");
			} else {
				submitInvoice();// 将数据提交到服务器
			}
			break;
		}
	}

	/**
	 * 将数据提交到服务器
	 */
	public void submitInvoice() {
		Params mp = new Params();
		mp.add("OrderId", orderid);// 订单的ID
		// InvoiceType is fixed at 0 for every submission from this screen.
		mp.add("InvoiceType", 0);// 发票类型
		mp.add("Title", mEtInvoice.getText().toString());// 发票抬头
		mp.add("InvoiceContentType", mWinOrDetail);// 发票内容，0非酒类，1明细
		mp.add("Name", mEtInvoiceRecipientName.getText().toString());// 收件人姓名
		mp.add("Mobile", mEtInvoicePhone.getText().toString());// 收件人手机
		mp.add("RegionId", mRegionId);// 区域id
		mp.add("Address", mEtInvoiceAddress.getText().toString());// 详细地址
		// onFailure only shows a toast, so the filled form stays and the user can resubmit.
		AuzHttp.post("https://api1.shop.example/api/Order/CreateInvoice", mp, new DataJson_Cb() {
			@Override
			public void onSuccess(String data) {
				Toaster.show(mBaseContext, "创建发票成功");
				finish();
			}

			@Override
			public void onFailure(int errorCode, String msg) {
				Toaster.show(mBaseContext, msg);
			}
		}, TAG);
	}

	/**
	 * 区域选择
	 */
	private void showAreaCheckWindow() {
		AddressWheelDialog dlg = AddressWheelDialog.getInstance(this,
				new AddressWheelDialog.ICommand() {
					@Override
					public void cmdRunOk(Dialog dialog, String mText,
							String mId) {
						dialog.dismiss();
						// Example: a dialog label "A>B>C" is shown as "A-B-C".
						String replaceStr = mText.replace('>', '-');
						mTvInvoiceArea.setText(replaceStr);
						mRegionId = mId;
					}
				});
		Dialog dialog = dlg.showDialog();
		dialog.show();
		// Tapping outside closes the dialog without calling cmdRunOk, so the area label and
		// mRegionId keep their previous values.
		dialog.setCanceledOnTouchOutside(true);
		WindowManager m = getWindowManager();
		Display d = m.getDefaultDisplay();
		WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
		// Sets the dialog width in pixels to the full display width, for example 1080 on a
		// 1080-pixel-wide screen.
		p.width = d.getWidth();
		dialog.getWindow().setAttributes(p);
	}
}

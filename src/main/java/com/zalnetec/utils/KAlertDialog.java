/*
 * Two-button alert dialog built on a custom layout with a title and content text. The constructor
 * inflates the view and makes both buttons dismiss by default. Chained setters change texts,
 * listeners and visibility before show(). show() hides an empty title or content and sizes the
 * window to its content.
 */
package com.zalnetec.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.zalnetec.R;

public class KAlertDialog {
	private Dialog mDialog;
	private TextView mTvTitle;
	private TextView mTvContent;
	private TextView mTvLeftBtn;
	private TextView mTvRightBtn;

	public KAlertDialog(Context context) {
		this(context, "");
	}

	public KAlertDialog(Context context, String content) {
		if (mDialog == null) {
			mDialog = new Dialog(context, R.style.loading_dialog);
			View v = View.inflate(context, R.layout.dialog_custom, null);
			mTvTitle = (TextView) v.findViewById(R.id.tv_dialog_title);
			mTvContent = (TextView) v.findViewById(R.id.tv_dialog_content);
			mTvLeftBtn = (TextView) v.findViewById(R.id.tv_dialog_leftbtn);
			mTvRightBtn = (TextView) v.findViewById(R.id.tv_dialog_rightbtn);
			mDialog.setContentView(v);
		}

		// Empty content keeps whatever text the layout provides; show() hides the view if that is
		// empty.
		if (!TextUtils.isEmpty(content)) {
			mTvContent.setText(content);
		}

		mTvLeftBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		mTvRightBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	public KAlertDialog setContentText(String content) {
		mTvContent.setText(content);
		return this;
	}

	public KAlertDialog setTitleText(String title) {
		mTvTitle.setVisibility(View.VISIBLE);
		mTvTitle.setText(title);
		return this;
	}

	public void setCancelable(boolean flag) {
		// With false, the back key no longer cancels the dialog.
		mDialog.setCancelable(flag);
	}

	/**
	 * A non-null listener replaces the default dismiss handler, so it has to dismiss the dialog
	 * itself if that is wanted. A null text or listener keeps the current one. The call also
	 * dismisses the dialog if it is showing.
	 */
	public KAlertDialog setLeftTxt(String txt, View.OnClickListener listener) {
		if (txt != null) {
			mTvLeftBtn.setText(txt);
		}
		if (listener != null) {
			mTvLeftBtn.setOnClickListener(listener);
		}
		dismiss();
		return this;
	}

	/**
	 * The button stays hidden; show() never makes it visible again.
	 */
	public KAlertDialog leftTxtGone() {
		mTvLeftBtn.setVisibility(View.GONE);
		return this;
	}

	public KAlertDialog rightTxtGone() {
		mTvRightBtn.setVisibility(View.GONE);
		return this;
	}

	public KAlertDialog setRightTxt(String txt, View.OnClickListener listener) {
		if (txt != null) {
			mTvRightBtn.setText(txt);
		}
		if (listener != null) {
			mTvRightBtn.setOnClickListener(listener);
		}
		dismiss();
		return this;
	}

	public void show() {
		if (mDialog != null) {
			// Title and content are hidden only if empty at show time. setTitleText makes the
			// title visible again, but setContentText does not change the content's visibility.
			if (mTvTitle.getText().toString().isEmpty()) {
				mTvTitle.setVisibility(View.GONE);
			}
			if (mTvContent.getText().toString().isEmpty()) {
				mTvContent.setVisibility(View.GONE);
			}

			mDialog.show();
			// Sizes the window to its content after it has been shown.
			mDialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
		}
	}

	public void dismiss() {
		if (mDialog != null) {
			mDialog.dismiss();
		}
	}

	public boolean isShowing() {
		return mDialog.isShowing();
	}
}

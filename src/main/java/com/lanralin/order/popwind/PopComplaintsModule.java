/*
 * Builds the content view for a complaint-reason popup and routes taps on it: a blank area and
 * five text options share one click listener that picks its action by view id. The owner must hand
 * over the PopupWindow through setPopwindow before any tap, because every handled tap dismisses
 * mPopwindows. Tapping an option first reports its zero-based position and its displayed text to
 * the listener, then dismisses; the blank area only dismisses.
 */
package com.lanralin.order.popwind;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnetec.utils.NoDoubleClickListener;
import com.zennevo.BasicPopmodule;
import com.lanralin.R;

public class PopComplaintsModule extends BasicPopmodule{

	private View mContentView;
	private Context mContext;
	private popComplaintListener poplistener;

	public PopComplaintsModule(Context ctx,popComplaintListener listener){
		this.mContext = ctx;
		this.poplistener = listener;
		initView();
	}
	public void setPopwindow(PopupWindow pop) {
		mPopwindows = pop;	
	}
	public View getView(){
		return mContentView;
	}
	/**
	 * 控件初始化
	 */
	private void initView() {
		// A temporary LinearLayout is passed as parent only so the root's layout params resolve,
		// and attachToRoot false keeps the view unattached for the popup to host.
		mContentView = LayoutInflater.from(mContext).inflate(R.layout.pop_complaint_module, new LinearLayout(mContext), false);
		setListener();
	}
	
	
	/**
	 * 设置所有控件的监听
	 */
	private void setListener() {
		final View mVwPopBlank = mContentView.findViewById(R.id.vw_pop_blank);
		final TextView mTvPopComplaint01 = (TextView)mContentView.findViewById(R.id.tv_pop_complaint01);
		final TextView mTvPopComplaint02 = (TextView)mContentView.findViewById(R.id.tv_pop_complaint02);
		final TextView mTvPopComplaint03 = (TextView)mContentView.findViewById(R.id.tv_pop_complaint03);
		final TextView mTvPopComplaint04 = (TextView)mContentView.findViewById(R.id.tv_pop_complaint04);
		final TextView mTvPopComplaint05 = (TextView)mContentView.findViewById(R.id.tv_pop_complaint05);

		// One listener instance serves all six views, so each case must match an id registered
		// below.
		NoDoubleClickListener mlistener = new NoDoubleClickListener() {
			
			@Override
			protected void onNoDoubleClick(View v) {
				switch (v.getId()) {
				case R.id.vw_pop_blank:
					mPopwindows.dismiss();
					break;
				case R.id.tv_pop_complaint01:
					// The label is read at tap time, so the text sent is what is on screen; for
					// example, tapping the third option sends 2 with its label.
					poplistener.complaintClickTv(0,mTvPopComplaint01.getText().toString());
					mPopwindows.dismiss();
					break;
				case R.id.tv_pop_complaint02:
					poplistener.complaintClickTv(1,mTvPopComplaint02.getText().toString());
					mPopwindows.dismiss();
					break;
				case R.id.tv_pop_complaint03:
					poplistener.complaintClickTv(2,mTvPopComplaint03.getText().toString());
					mPopwindows.dismiss();
					break;
				case R.id.tv_pop_complaint04:
					poplistener.complaintClickTv(3,mTvPopComplaint04.getText().toString());
					mPopwindows.dismiss();
					break;
				case R.id.tv_pop_complaint05:
					poplistener.complaintClickTv(4,mTvPopComplaint05.getText().toString());
					mPopwindows.dismiss();
					break;
				default:
					break;
				}
			}
		};
		
		mVwPopBlank.setOnClickListener(mlistener);
		mTvPopComplaint01.setOnClickListener(mlistener);
		mTvPopComplaint02.setOnClickListener(mlistener);
		mTvPopComplaint03.setOnClickListener(mlistener);
		mTvPopComplaint04.setOnClickListener(mlistener);
		mTvPopComplaint05.setOnClickListener(mlistener);
	}
	
	
	
	public interface popComplaintListener{
		/**
		 * n runs from 0 to 4 in option order; str is that option's text.
		 */
		public void complaintClickTv( int n, String str);
	}
}

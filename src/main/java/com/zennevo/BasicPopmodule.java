/*
 * Holds a popup window, its context and content view, with accessors matching
 * OnPopwindowListener's methods.
 */
package com.zennevo;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public class BasicPopmodule {
	public PopupWindow mPopwindows;
	public Context mContext;
	public View mContentView;
	public void setPopwindow(PopupWindow pop){
		this.mPopwindows=pop;
	}
	public View getView(){
		return mContentView;
	}
}

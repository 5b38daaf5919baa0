/*
 * Contract for content that supplies a view and receives the popup showing it.
 */
package com.zennevo;

import android.view.View;
import android.widget.PopupWindow;

public interface OnPopwindowListener {

	public View getView();
	
	public void setPopwindow(PopupWindow menu);
}

/*
 * Extends PopupWindow with a show method that places the window according to a Location value.
 */
package com.zennevo;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class Popwindows extends PopupWindow{

	public Popwindows(View contextView, int width, int height) {
		super(contextView, width, height);
	}
	
	public void setPopWidth() {
		// Replaces the width given to the constructor with MATCH_PARENT.
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
	}
	
	/**
	 * Location must be non-null. LEFT and RIGHT place the window on that edge at y offset 500;
	 * BOTTOM and TOP centre it horizontally on that edge; DOWN anchors it below rootView.
	 */
	public void show(View rootView,Location location) {
		if(Location.LEFT.ordinal() == location.ordinal()) {
			showAtLocation(rootView, Gravity.LEFT, 0, 500);
		}else if(Location.RIGHT.ordinal() == location.ordinal()) {
			showAtLocation(rootView, Gravity.RIGHT, 0, 500);
		}else if(Location.BOTTOM.ordinal() == location.ordinal()) {
			showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}else if(Location.TOP.ordinal() == location.ordinal()) {
			showAtLocation(rootView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
		}else if(Location.DOWN.ordinal() == location.ordinal()) {
			showAsDropDown(rootView);
		}
	}

	public enum Location{
		LEFT,
		RIGHT,
		BOTTOM,
		TOP,
		DOWN
	}
}

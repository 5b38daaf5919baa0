/*
 * LinearLayout that holds a controller's wheels; bindController only forwards this layout to the
 * controller's bindView, so setting up the wheels is left to the controller.
 */
package com.zalnetec.wheelwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Container for the side-by-side wheels that a BaseWheelController builds.
 */
public class MultiWheelView extends LinearLayout {

    public MultiWheelView(Context context) {
        super(context);
    }

    public MultiWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindController(BaseWheelController controller) {
        controller.bindView(this);
    }
}

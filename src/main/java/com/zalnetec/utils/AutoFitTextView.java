/*
 * Keeps a TextView's text on one line by lowering its pixel size from the layout size until the
 * text measures within the padded width. It refits when the text changes and when the width
 * changes.
 */
package com.zalnetec.utils;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * TextView that keeps its text on one line by shrinking the text size until the text fits the
 * width. The size set in the layout is the largest it uses.
 */
public class AutoFitTextView extends TextView {
    private float mMaxTextSize;
    private final Paint mTestPaint = new Paint();

    public AutoFitTextView(Context context) {
        super(context);
        // The cap is read once here, so the smaller sizes that refitText sets later never raise
        // it.
        mMaxTextSize = getTextSize();
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaxTextSize = getTextSize();
    }

    private void refitText(String text, int viewWidth) {
        int available = viewWidth - getPaddingLeft() - getPaddingRight();
        // Before layout the width is 0, so nothing is fitted. onSizeChanged refits once a real
        // width arrives.
        if (available <= 0) {
            return;
        }
        float size = mMaxTextSize;
        mTestPaint.set(getPaint());
        mTestPaint.setTextSize(size);
        // The size drops 1 px at a time and stops at 1 px even if the text still does not fit.
        while (size > 1 && mTestPaint.measureText(text) > available) {
            size -= 1;
            mTestPaint.setTextSize(size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(text.toString(), getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a width change affects the fit, so height-only changes skip the remeasure.
        if (w != oldw) {
            refitText(getText().toString(), w);
        }
    }
}

/*
 * ImageView that clips its normal drawing to a centred circle.
 */
package com.zalnetec.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows its picture cut to the largest circle that fits its centre.
 */
public class CircleImageView extends ImageView {
    private final Path mClip = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle is rebuilt on each draw from the current size, with radius min(w, h) / 2; for
        // example, a 200x100 view gets centre (100, 50) and radius 50.
        float w = getWidth();
        float h = getHeight();
        mClip.reset();
        mClip.addCircle(w / 2, h / 2, Math.min(w, h) / 2, Path.Direction.CW);
        // Save and restore limit the clip to the image drawing, leaving the canvas as it was for
        // whatever draws after it.
        canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restore();
    }
}

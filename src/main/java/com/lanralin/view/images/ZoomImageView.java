/*
 * Shows a picture through an image matrix. fit() computes the scale at which the whole picture
 * fits and centres it. zoom() keeps the scale between that fit scale and four times it. Every
 * change ends in keepInside(), which corrects the translation and applies the matrix to the view.
 * Touches go to the scale detector first, and to the tap and drag detector only while no pinch is
 * in progress.
 */
package com.lanralin.view.images;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import org.simple.eventbus.EventBus;

/**
 * 可缩放的图片：先整图居中显示，双指或双击放大(最多4倍)，放大后可拖动；单击发出 "e-SingleTapConfirmed"
 */
public class ZoomImageView extends ImageView {

    /**
     * Upper zoom limit, as a multiple of mFitScale rather than of the picture's pixel size.
     */
    private static final float MAX_ZOOM = 4f;
    private final Matrix mMatrix = new Matrix();
    /**
     * Scale at which the whole picture fits the view; it is also the lowest scale zoom allows.
     */
    private float mFitScale = 1f;
    private GestureDetector mGesture;
    private ScaleGestureDetector mScaleGesture;

    public ZoomImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown lets the detector go on to report taps, double taps
                // and drags.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                EventBus.getDefault().post(true, "e-SingleTapConfirmed");
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap toggles: any zoom beyond fit returns to fit, otherwise the picture
                // doubles around the tapped point.
                if (getScale() > mFitScale) {
                    fit();
                } else {
                    zoom(2f, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dx and dy are the distance from the current touch back to the previous one, so
                // they are negated to move the picture with the finger.
                mMatrix.postTranslate(-dx, -dy);
                keepInside();
                return true;
            }
        });
        mScaleGesture = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new picture is fitted at once; fit returns early until the view has a size, and
        // onSizeChanged fits it then.
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event so it can tell when a pinch starts; drag and tap
        // detection are skipped during a pinch.
        mScaleGesture.onTouchEvent(event);
        if (!mScaleGesture.isInProgress()) {
            mGesture.onTouchEvent(event);
        }
        // Every event is consumed, so parents only get the gesture through canScrollHorizontally
        // or by intercepting it.
        return true;
    }

    /**
     * Lets the pager turn the page only when the zoomed picture has no more room in that direction.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        RectF rect = getImageRect();
        if (rect == null) return false;
        // A negative direction asks about content to the left. Example: a zoomed picture spanning
        // -200 to 1300 in a 1080-wide view can scroll both ways, so the pager does not turn the
        // page.
        return direction < 0 ? rect.left < 0 : rect.right > getWidth();
    }

    /**
     * 整图居中
     */
    private void fit() {
        Drawable d = getDrawable();
        // mMatrix can only be null if this runs from the ImageView constructor, before field
        // initializers. A view without a size or a picture without an intrinsic size is left as it
        // is.
        if (mMatrix == null || d == null || getWidth() == 0 || getHeight() == 0
                || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        // Example: a 1080x1920 view and a 2000x1000 picture give min(0.54, 1.92) = 0.54.
        mFitScale = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
        // setScale also clears any earlier translation, and keepInside then centres the picture.
        mMatrix.setScale(mFitScale, mFitScale);
        keepInside();
    }

    private void zoom(float factor, float focusX, float focusY) {
        float scale = getScale();
        // The target is clamped first, so postScale applies only the allowed ratio. Example: fit
        // 0.54, current 0.54, factor 2 gives target min(2.16, 1.08) = 1.08 and a ratio of 2 about
        // the focus point.
        float target = Math.max(mFitScale, Math.min(mFitScale * MAX_ZOOM, scale * factor));
        mMatrix.postScale(target / scale, target / scale, focusX, focusY);
        keepInside();
    }

    private float getScale() {
        // Only MSCALE_X is read, because every scale applied here is the same on both axes.
        float[] values = new float[9];
        mMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private RectF getImageRect() {
        Drawable d = getDrawable();
        if (d == null) return null;
        // The picture's intrinsic bounds mapped through the matrix give its current place in view
        // coordinates.
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mMatrix.mapRect(rect);
        return rect;
    }

    /**
     * Centres a side smaller than the view and keeps a larger side from leaving a gap at an edge.
     */
    private void keepInside() {
        RectF rect = getImageRect();
        if (rect == null) return;
        float dx = 0, dy = 0;
        // Example: a rect 800 wide in a 1080 view with left 50 gets dx = 140 - 50 = 90, which
        // centres it at left 140.
        if (rect.width() <= getWidth()) {
            dx = (getWidth() - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
    }
}

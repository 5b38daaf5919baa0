package com.zalnetec.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zalnetec.wheelview.adapters.AbstractWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of VISIBLE_ITEMS rows. The current item sits in the middle row between two
 * lines; dragging moves the items, and on release the item in the middle becomes current and the
 * changing listeners are told.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private AbstractWheelAdapter mAdapter;
    private int mCurrentItem;
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<OnWheelChangedListener>();
    private int mItemHeight;
    // One reusable view per drawn row: the visible rows plus one above and one below.
    private final View[] mRowViews = new View[VISIBLE_ITEMS + 2];
    private GradientDrawable mTopShadow;
    private GradientDrawable mBottomShadow;
    private final Paint mLinePaint = new Paint();

    // Drag state: the finger's last y, the item current when the drag began, and how far the
    // items are moved off their rows (positive is down).
    private float mLastY;
    private int mDragStartItem;
    private float mScrollOffset;

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            int count = getItemsCount();
            if (mCurrentItem >= count) {
                mCurrentItem = Math.max(0, count - 1);
            }
            requestLayout();
            invalidate();
        }
    };

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mLinePaint.setColor(0xFFE5E5E5);
        mLinePaint.setStrokeWidth(2);
        setShadowColor(0xFFFFFFFF, 0x88FFFFFF, 0x00FFFFFF);
    }

    public void setViewAdapter(AbstractWheelAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        mDataObserver.onChanged();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    /**
     * Colours of the fades over the rows above and below the middle, from the outer edge inwards.
     */
    public void setShadowColor(int start, int middle, int end) {
        int[] colors = new int[]{start, middle, end};
        mTopShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        mBottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * Makes index current, kept within the items, and tells the listeners when it changed.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        index = Math.max(0, Math.min(index, count - 1));
        if (index != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = index;
            invalidate();
            notifyChangingListeners(old, index);
        }
    }

    private void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : mChangingListeners) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    private int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    /**
     * Gets the view of item index for row slot, measured to the given width.
     */
    private View getRowView(int slot, int index, int width) {
        View view = mAdapter.getItem(index, mRowViews[slot], null);
        if (view != null) {
            mRowViews[slot] = view;
            // A TextView reused for another item reads its layout params when its text changes.
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, width, view.getMeasuredHeight());
        }
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // The row height is the height of the first item's view.
        if (getItemsCount() > 0) {
            View first = getRowView(0, 0, width);
            if (first != null) {
                mItemHeight = first.getMeasuredHeight();
            }
        }
        setMeasuredDimension(width, resolveSize(mItemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0 || mItemHeight == 0) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        int centerTop = (height - mItemHeight) / 2;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int row = -half; row <= half; row++) {
            int index = mCurrentItem + row;
            if (index < 0 || index >= count) {
                continue;
            }
            View view = getRowView(row + half, index, width);
            if (view == null) {
                continue;
            }
            canvas.save();
            canvas.translate(0, centerTop + row * mItemHeight + mScrollOffset);
            view.draw(canvas);
            canvas.restore();
        }
        mTopShadow.setBounds(0, 0, width, centerTop);
        mTopShadow.draw(canvas);
        mBottomShadow.setBounds(0, centerTop + mItemHeight, width, height);
        mBottomShadow.draw(canvas);
        canvas.drawLine(0, centerTop, width, centerTop, mLinePaint);
        canvas.drawLine(0, centerTop + mItemHeight, width, centerTop + mItemHeight, mLinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = getItemsCount();
        if (count == 0 || mItemHeight == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                mDragStartItem = mCurrentItem;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                mScrollOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // Moving the items down by half a row brings the item above to the middle.
                while (mScrollOffset > mItemHeight / 2f && mCurrentItem > 0) {
                    mCurrentItem--;
                    mScrollOffset -= mItemHeight;
                }
                while (mScrollOffset < -mItemHeight / 2f && mCurrentItem < count - 1) {
                    mCurrentItem++;
                    mScrollOffset += mItemHeight;
                }
                // The first and last items go no further than half a row past the middle.
                mScrollOffset = Math.max(-mItemHeight / 2f, Math.min(mScrollOffset, mItemHeight / 2f));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mScrollOffset = 0;
                invalidate();
                if (mCurrentItem != mDragStartItem) {
                    notifyChangingListeners(mDragStartItem, mCurrentItem);
                }
                break;
        }
        return true;
    }
}

/*
 * Builds up to three side-by-side WheelViews from lists that a subclass supplies through getItems1
 * to getItems3, and records the selected index of each wheel. The constructor loads the lists and
 * bindView then creates the wheels and adapters. onChanged, refreshWheel and setCurrentValues use
 * those wheels and adapters, so they must run after bindView. With linked scrolling on, moving
 * wheel 1 lets linkRefresh refill list 2 in place and resets the later wheels to their first row.
 * Each adapter holds a reference to its list, so in-place edits appear after
 * notifyDataChangedEvent.
 */
package com.zalnetec.wheelwidget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.trinea.android.common.util.ListUtils;

import com.zalnetec.utils.PxUtils;
import com.zalnetec.wheelview.OnWheelChangedListener;
import com.zalnetec.wheelview.WheelView;
import com.zalnetec.wheelview.adapters.AbstractWheelAdapter;

import java.util.List;

/**
 * Wheel构造器
 */
public abstract class BaseWheelController<T> implements OnWheelChangedListener
{

	/**
	 * Wheels stay null until bindView; wheels 2 and 3 are built only when their lists have items.
	 */
	WheelView					mWheel1;
	WheelView					mWheel2;
	WheelView					mWheel3;
	public List<T>				mDatas1;
	public List<T>				mDatas2;
	private List<T>				mDatas3;
	public WheelAdapter			mAdapter1;
	public WheelAdapter			mAdapter2;
	private WheelAdapter		mAdapter3;
	private Context				mContext;

	/**
	 * ARGB shadow colours passed to every wheel: white that fades from mostly opaque at the start
	 * to fully transparent at the end.
	 */
	private int					mShodowColor_start		= 0xDFFFFFFF;
	private int					mShodowColor_middle		= 0x5FFFFFFF;
	private int					mShodowColor_end		= 0x00FFFFFF;
	private int					textColor				= DEFAULT_TEXT_COLOR;
	private int					textSize				= DEFAULT_TEXT_SIZE;
	private boolean				mWheelLinkScroll		= false;
	public static final int		DEFAULT_TEXT_SIZE		= 16;
	public static final int		DEFAULT_TEXT_COLOR		= 0xFF333333;

	/**
	 * Selected row index of each wheel, 0 by default, kept up to date by onChanged, resetWheel and
	 * setCurrentValues.
	 */
	int							mCurrentValue1;
	int							mCurrentValue2;
	int							mCurrentValue3;

	public BaseWheelController()
	{
		// onPreExecute already fills the three lists, so each getItems method runs twice per
		// construction.
		onPreExecute();
		this.mDatas1 = getItems1();
		this.mDatas2 = getItems2();
		this.mDatas3 = getItems3();
	}

	/**
	 * 数据初始化
	 */
	@SuppressWarnings("unchecked")
	public void bindView(LinearLayout container)
	{
		// 释放原有控件
		container.removeAllViews();
		container.setOrientation(LinearLayout.HORIZONTAL);
		this.mContext = container.getContext();

		// One params object serves every wheel: a width of 0 with weight 1 splits the row equally,
		// so each of three wheels gets a third.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);

		mWheel1 = new WheelView(mContext);
		mWheel1.setLayoutParams(params);
		mWheel1.addChangingListener(this);
		mWheel1.setShadowColor(mShodowColor_start, mShodowColor_middle, mShodowColor_end);
		container.addView(mWheel1);
		mWheel1.setViewAdapter(mAdapter1 = new WheelAdapter(mDatas1));

		if (!ListUtils.isEmpty(mDatas2))
		{
			mWheel2 = new WheelView(mContext);
			mWheel2.setLayoutParams(params);
			mWheel2.addChangingListener(this);
			mWheel2.setShadowColor(mShodowColor_start, mShodowColor_middle, mShodowColor_end);
			container.addView(mWheel2);
			mWheel2.setViewAdapter(mAdapter2 = new WheelAdapter(mDatas2));
		}

		if (!ListUtils.isEmpty(mDatas3))
		{
			mWheel3 = new WheelView(mContext);
			mWheel3.setLayoutParams(params);
			mWheel3.addChangingListener(this);
			mWheel3.setShadowColor(mShodowColor_start, mShodowColor_middle, mShodowColor_end);
			container.addView(mWheel3);
			mWheel3.setViewAdapter(mAdapter3 = new WheelAdapter(mDatas3));
		}
	}

	/**
	 * Written by every adapter's getItem, so it holds the index of the last row view built on any
	 * wheel, not a selection.
	 */
	public int	lastItemIndex;

	// 转轮改变事件
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue)
	{
		if (wheel == mWheel1)
		{
			mCurrentValue1 = newValue;
			// The cascade runs only when linking is on and the next list has items, so an absent
			// wheel 2 is never touched.
			if (mWheelLinkScroll && !ListUtils.isEmpty(mDatas2))
			{
				resetWheel(0, newValue);
			}
		}
		else if (wheel == mWheel2)
		{
			mCurrentValue2 = newValue;
			if (mWheelLinkScroll && !ListUtils.isEmpty(mDatas3))
			{
				resetWheel(1, newValue);
			}
		}
		else if (wheel == mWheel3)
		{
			mCurrentValue3 = newValue;
		}
	}

	// 转轮刷新
	private void resetWheel(int wheel, int wheelValue)
	{
		// Example: wheel 1 moves to 2; linkRefresh refills list 2 given 2 and wheel 2 goes to row
		// 0; then, if list 3 has items, list 3 is refilled given 0 and wheel 3 goes to row 0.
		if (wheel == 0)
		{
			linkRefresh(mDatas2, wheel, wheelValue);
			mAdapter2.notifyDataChangedEvent();
			mWheel2.setCurrentItem(0);
			this.mCurrentValue2 = 0;
			if (!ListUtils.isEmpty(mDatas3))
			{
				resetWheel(1, 0);
			}
		}
		else if (wheel == 1)
		{
			linkRefresh(mDatas3, wheel, wheelValue);
			mAdapter3.notifyDataChangedEvent();
			mWheel3.setCurrentItem(0);
			this.mCurrentValue3 = 0;
		}
	}

	/**
	 * 当前滚动改变，级联刷新。
	 * @param scrollingWheel
	 *            当前滚轮
	 * @param newValue
	 *            当前轮选中的value值
	 * @param targetDatas
	 *            连带刷新数据源
	 */
	public void linkRefresh(List<T> targetDatas, int scrollingWheel, int newValue)
	{
	};

	// 局部数据刷新
	public void refreshWheel(List<T> list, int wheelIndex)
	{
		// A null or empty list is ignored; otherwise the stored list is cleared and refilled
		// rather than replaced, because its adapter holds that same reference.
		if (!ListUtils.isEmpty(list))
		{
			if (wheelIndex == 0 && mDatas1 != null)
			{
				mDatas1.clear();
				mDatas1.addAll(list);
				mAdapter1.notifyDataChangedEvent();
			}
			else if (wheelIndex == 1 && mDatas2 != null)
			{
				mDatas2.clear();
				mDatas2.addAll(list);
				mAdapter2.notifyDataChangedEvent();
			}
			else if (wheelIndex == 2 && mDatas3 != null)
			{
				mDatas3.clear();
				mDatas3.addAll(list);
				mAdapter3.notifyDataChangedEvent();
			}
		}
	}

	public void setScrollLinked(boolean linked)
	{
		this.mWheelLinkScroll = linked;
	}

	/**
	 * 加载数据前执行的操作
	 */
	public void onPreExecute()
	{
		mDatas1 = getItems1();
		mDatas2 = getItems2();
		mDatas3 = getItems3();
	}

	public abstract List<T> getItems1();

	public abstract List<T> getItems2();

	public abstract List<T> getItems3();

	private class WheelAdapter<T> extends AbstractWheelAdapter
	{

		private List<T>	items;

		public WheelAdapter(List<T> items)
		{
			this.items = items;
		}

		@Override
		public int getItemsCount()
		{
			return this.items == null ? 0 : this.items.size();
		}

		@Override
		public View getItem(int index, View convertView, ViewGroup parent)
		{
			// Indices outside the list yield null instead of a view.
			if (index >= 0 && index < getItemsCount())
			{
				if (convertView == null)
				{
					// A recycled view is reused and cast to TextView, so only views made here may
					// be passed back in.
					convertView = new TextView(mContext);
				}
				TextView textView = (TextView) convertView;
				setTextConfigure(textView);
				String content = items.get(index).toString();

				textView.setText(content);
				lastItemIndex = index;
				return convertView;
			}
			return null;
		}

		protected void setTextConfigure(TextView view)
		{
			view.setTextColor(textColor);
			view.setGravity(Gravity.CENTER);
			view.setTextSize(textSize);
			view.setEllipsize(TextUtils.TruncateAt.END);
			view.setLines(1);
			// Each row is a fixed 50dp tall, converted to pixels for the current context.
			view.setHeight(PxUtils.dp2px(50, mContext));
		}
	}

	public int[] getCurrentValues()
	{
		return new int[] { mCurrentValue1, mCurrentValue2, mCurrentValue3 };
	}

	public void setCurrentValues(int... values)
	{
		int value1 = values[0];
		// Missing trailing values default to 0; values must hold at least one element because
		// values[0] is read first.
		int value2 = (values.length > 1) ? values[1] : 0;
		int value3 = (values.length > 2) ? values[2] : 0;

		// Only values above 0 and inside the list are applied; a 0 or an out-of-range value leaves
		// that wheel and its stored index unchanged.
		if (value1 > 0 && value1 < mDatas1.size())
		{
			mWheel1.setCurrentItem(value1);
			mCurrentValue1 = value1;
		}
		if (mDatas2 != null && value2 > 0 && value2 < mDatas2.size())
		{
			mWheel2.setCurrentItem(value2);
			mCurrentValue2 = value2;
		}
		if (mDatas3 != null && value3 > 0 && value3 < mDatas3.size())
		{
			mWheel3.setCurrentItem(value3);
			mCurrentValue3 = value3;
		}
	}
}

/*
 * Supplies a day wheel and an hour wheel for choosing a delivery time, based on the device clock.
 * getItems1 lists day labels whose first entry depends on whether the current hour is before
 * mCanSendEndTime - 1. getItems2 lists hours from mCanSendBeginTime to mCanSendEndTime, trimmed to
 * the hours after now when now falls inside that window. When scrolling is linked, linkRefresh
 * rebuilds the hour list each time the day wheel changes.
 */
package com.zalnetec.wheelwidget;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日期转轮构造器
 */
public class DateController extends BaseWheelController
{
	// 可配送开始时间
	private int	mCanSendBeginTime;
	// 可配送结束时间
	private int	mCanSendEndTime;

	private int	EndSendTime;

	public DateController(int EndSendTime, int beginTime, int endTime)
	{
		this.EndSendTime = EndSendTime;
		mCanSendBeginTime = beginTime;
		mCanSendEndTime = endTime;
		getItems1();
		getItems2();
		// The base constructor ran getItems while these fields were still 0, so onPreExecute
		// rebuilds the lists from the real window.
		onPreExecute();
	}

	/**
	 * Fields stay 0 here, so the cutoff hour is -1 and today is never offered, and the hour list
	 * is just 0点.
	 */
	public DateController()
	{

	}

	@SuppressWarnings("unchecked")
	@Override
	public void setScrollLinked(boolean linked)
	{
		super.setScrollLinked(linked);
	}

	/**
	 * 获取日期数据
	 */
	@Override
	public List getItems1()
	{
		SimpleDateFormat df = new SimpleDateFormat("HH:mm");
		String[] time = df.format(new Date()).split(":");
		List<String> days = new ArrayList<String>();
		Calendar c = Calendar.getInstance();
		if (EndSendTime > 3)
		{

			// Example with mCanSendEndTime 20: at 18:40 the list is 今天, 明天, 后天; at 19:05 today is
			// dropped and the date three days ahead is appended, so there are three entries either
			// way.
			if (Integer.valueOf(time[0]) < (mCanSendEndTime - 1))
			{
				for (int i = 1; i <= EndSendTime; i++)
				{
					if (i == 1)
					{
						days.add("今天");
					}
					else if (i == 2)
					{
						c.add(Calendar.DAY_OF_MONTH, +1);
						days.add("明天");
					}
					else if (i == 3)
					{
						c.add(Calendar.DAY_OF_MONTH, +1);
						days.add("后天");
					}
					else
					{
						c.add(Calendar.DAY_OF_MONTH, +1);
					}
				}
			}
			else
			{
				for (int i = 1; i <= EndSendTime; i++)
				{

					if (i == 1)
					{

					}
					else if (i == 2)
					{
						c.add(Calendar.DAY_OF_MONTH, +1);
						days.add("明天");
					}
					else if (i == 3)
					{
						c.add(Calendar.DAY_OF_MONTH, +1);
						days.add("后天");
					}

				}
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				Calendar date = Calendar.getInstance();
				date.setTime(new Date());
				// Calendar is lenient by default, so adding 3 past the end of a month rolls over;
				// for example, 30 January becomes 2 February.
				date.set(Calendar.DATE, date.get(Calendar.DATE) + 3);
				days.add(sdf.format(date.getTime()));
			}
		}
		else
		{

			// Here the cutoff is the same as in the branch above.
			if (Integer.valueOf(time[0]) < (mCanSendEndTime - 1))
			{
				for (int i = 1; i <= 3; i++)
				{
					if (i == 1)
					{
						days.add("今天");
					}
					else if (i == 2)
					{

						days.add("明天");
					}
					else if (i == 3)
					{

						days.add("后天");
					}
				}
			}
			else
			{
				for (int i = 1; i <= 3; i++)
				{

					if (i == 1)
					{

					}
					else if (i == 2)
					{

						days.add("明天");
					}
					else if (i == 3)
					{

						days.add("后天");
					}

				}
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				Calendar date = Calendar.getInstance();
				date.setTime(new Date());
				date.set(Calendar.DATE, date.get(Calendar.DATE) + 3);
				days.add(sdf.format(date.getTime()));
			}
		}
		return days;
	}

	/**
	 * lastItemIndex is written by every wheel's adapter, including the hour wheel, so it reflects
	 * the last row built and not necessarily the chosen day.
	 */
	public String getIndex()
	{
		// Rebuilds the day list from the current time. lastItemIndex must be inside its size.
		return getItems1().get(lastItemIndex).toString();
	}

	@Override
	public void linkRefresh(List targetDatas, int scrollingWheel, int newValue)
	{

		SimpleDateFormat df = new SimpleDateFormat("HH:mm");
		String[] time = df.format(new Date()).split(":");
		if (scrollingWheel == 0)
		{
			// Day row 0 gets the same current-hour rules as getItems2; scrolling the hour wheel
			// changes nothing here.
			if (newValue == 0)
			{
				List<String> mHour = new ArrayList<String>();
				// 当前时间在可配送时间段内
				if (Integer.valueOf(time[0]) >= mCanSendBeginTime
						&& Integer.valueOf(time[0]) < (mCanSendEndTime - 1))
				{
					for (int i = mCanSendBeginTime; i <= mCanSendEndTime; i++)
					{
						if (i >= Integer.valueOf(time[0]))
						{
							if (i == Integer.valueOf(time[0]))
							{
								if (Integer.valueOf(time[1]) > 0)
								{
									i = i + 2;
								}
							}
							mHour.add(i + "点");
						}
					}
				}
				else
				{
					for (int j = mCanSendBeginTime; j <= mCanSendEndTime; j++)
					{

						if (Integer.valueOf(time[0]) == j - 1)
						{
							if (mCanSendBeginTime > Integer.valueOf(time[0]))
							{
								j = j + 1;
							}

						}

						mHour.add(j + "点");
					}

				}

				targetDatas.clear();
				targetDatas.addAll(mHour);
			}
			else
			{
				targetDatas.clear();
				List<String> mHour = new ArrayList<String>();
				// Other days list every hour; for example, begin 9 and end 21 give 9点 to 21点,
				// which is 13 entries.
				for (int i = mCanSendBeginTime; i <= mCanSendEndTime; i++)
				{
					mHour.add(i + "点");
				}
				targetDatas.addAll(mHour);
			}
		}
	};

	@Override
	public List getItems2()
	{

		List<String> mHour = new ArrayList<String>();
		SimpleDateFormat df = new SimpleDateFormat("HH:mm");
		String[] time = df.format(new Date()).split(":");
		// 当前时间在可配送时间段内
		if (Integer.valueOf(time[0]) >= mCanSendBeginTime
				&& Integer.valueOf(time[0]) < (mCanSendEndTime - 1))
		{
			// Inside the window, hours before now are skipped, and the current hour jumps by 2 if
			// the minutes are past 0. For example, with begin 9 and end 21, 14:30 gives 16点 to 21点
			// and 14:00 gives 14点 to 21点.
			for (int i = mCanSendBeginTime; i <= mCanSendEndTime; i++)
			{
				if (i >= Integer.valueOf(time[0]))
				{
					if (i == Integer.valueOf(time[0]))
					{
						if (Integer.valueOf(time[1]) > 0)
						{
							i = i + 2;
						}
					}
					mHour.add(i + "点");
				}
			}
		}
		else
		{
			// Outside the window the full range is listed, except in the hour just before opening;
			// for example, with begin 9, 8:10 gives 10点 to 21点.
			for (int j = mCanSendBeginTime; j <= mCanSendEndTime; j++)
			{

				if (Integer.valueOf(time[0]) == j - 1)
				{
					if (mCanSendBeginTime > Integer.valueOf(time[0]))
					{
						j = j + 1;
					}

				}

				mHour.add(j + "点");
			}

		}
		return mHour;
	}

	@Override
	public List getItems3()
	{
		// A null list makes bindView build only two wheels and stops the hour wheel from
		// cascading.
		return null;
	}

}

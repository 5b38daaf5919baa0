/*
 * Caches bitmaps as files in a caller-given directory, naming each file by MD5Util.encode of the
 * URL so that a save and a later load for the same URL use the same path.
 */
package com.zalnetec.utils.CacheTool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * 本地加载图片
 */
public class LocalCacheUtils
{

	/*** 从本地读图片 */
	public Bitmap getBitmapFromLocal(String url, Context context, File mFile)
	{

		try
		{
			String fileName = MD5Util.encode(url);
			File file = new File(mFile, fileName);
			if (file.exists())
			{
				FileInputStream in = new FileInputStream(file);
				try
				{
					return android.graphics.BitmapFactory
							.decodeStream(in);
				} finally
				{
					in.close();
				}
			}

		} catch (Exception e)
		{
			e.printStackTrace();
		}
		// Null means either that no file exists for this URL or that an exception was caught and
		// printed.
		return null;
	}

	/*** 保存图片到本地 */
	public void setBitmap2Local(String url, Bitmap bitmap, Context context, File mFile)
	{
		try
		{
			String fileName = MD5Util.encode(url);
			File file = new File(mFile, fileName);
			File fileParent = file.getParentFile();
			if (!fileParent.exists())
			{
				// 创建父文件夹
				fileParent.mkdirs();
			}
			if (bitmap != null)
			{
				FileOutputStream out = new FileOutputStream(file);
				try
				{
					// JPEG at quality 100 keeps the most detail but stores no alpha channel.
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
					out.flush();
				} finally
				{
					out.close();
				}
			}

		} catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if(bitmap!=null)
			{
				// The bitmap is recycled whether or not the write succeeded, so callers must not
				// draw it after saving it.
				bitmap.recycle();
			}
		}
	}

}

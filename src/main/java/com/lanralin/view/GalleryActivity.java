/*
 * Full-screen gallery for a list of image URLs. onCreate reads the start index and the URLs from
 * the intent, and a background thread downloads each URL into mBitmap. Once all downloads are
 * done, a Handler message runs refreshView on the main thread, which gives the ViewPager one
 * ZoomImageView page per decoded bitmap and opens at the tapped image. An event tagged
 * "e-SingleTapConfirmed" closes the activity.
 */
package com.lanralin.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanralin.R;
import com.lanralin.app.WYJBaseActivity;
import com.lanralin.view.images.ZoomImageView;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class GalleryActivity  extends WYJBaseActivity {
    private PagerAdapter mAdapter;
    /**
     * One view per decoded bitmap, kept so destroyItem can remove the page it built.
     */
    private ZoomImageView[] mImageViews;
    /**
     * Starts as the tapped position and is lowered by the download thread once for each failed URL
     * before it.
     */
    private int mIndex;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;


    private List<Bitmap> mBitmap = new ArrayList<Bitmap>();

    private ArrayList<String> mImgList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        ButterKnife.bind(this);
        openEventBus();
        setStatusBar();
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The launching intent must carry extras with "index" and a serializable "image" list, as
        // BannerController supplies.
        mIndex = bundle.getInt("index");
       mImgList = (ArrayList<String>) bundle.getSerializable("image".toLowerCase());
        // Downloads run off the main thread because Android rejects network calls on it.
        new Thread (){
            @Override
            public void run() {

                // Downloads run one after another and failed URLs are skipped. Later bitmaps shift
                // down, so mIndex is lowered once for each skipped URL before the tapped one.
                int tapped = mIndex;
                int pos = 0;
                for (String url : mImgList) {

                    // Example: URLs a, b, c with tapped 2 and b failing; b has pos 1 < 2, so
                    // mIndex becomes 1, and c, now at index 1 of mBitmap, is still the image
                    // opened.
                    boolean beforeTapped = pos++ < tapped;
                    Bitmap bit = getBitmap(url);

                    if (bit == null) {
                        if (beforeTapped) {
                            mIndex--;
                        }
                        continue;
                    }
                    mBitmap.add(bit);
                }

                // If no image decodes, no message is sent and the pager never gets an adapter.
                if (mBitmap.size() > 0) {
                    mHandler.sendEmptyMessage(0);
                }
            }
        }.start();


    }

    /**
     * 单击退岀
     * @param isMBean
     */
    @Subscriber(tag = "e-SingleTapConfirmed")
    private void getCondItion(boolean isMBean){
        // Any boolean posted under this tag closes the gallery; the value is ignored.
        finish();
    }


    /**
     * Returns null when any step throws, including a non-HTTP URL failing the cast, or when the
     * stream cannot be decoded.
     */
    public Bitmap getBitmap(String url) {
        Bitmap bm = null;
        try {
            URL iconUrl = new URL(url);
            URLConnection conn = iconUrl.openConnection();
            HttpURLConnection http = (HttpURLConnection) conn;

            int length = http.getContentLength();

            conn.connect();
            // 获得图像的输入流
            InputStream is = conn.getInputStream();
            // 未返回长度时使用默认缓冲区大小
            BufferedInputStream bis = new BufferedInputStream(is, length > 0 ? length : 8192);
            bm = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();// 关闭流
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bm;
    }

    public void refreshView() {

        // Sized once from the finished bitmap list, which also fixes getCount.
        mImageViews = new ZoomImageView[mBitmap.size()];

        mAdapter = new PagerAdapter() {
            private int mChildCount = 0;

            @Override
            public Object instantiateItem(ViewGroup container, int position) {

                ZoomImageView imageView = new ZoomImageView(getApplicationContext());

                if (position >= mBitmap.size()) {
                    imageView = null;
                } else {
                    Bitmap bitmap = mBitmap.get(position);
                    imageView.setImageBitmap(bitmap);
                    container.addView(imageView);
                    mImageViews[position] = imageView;
                }

                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(mImageViews[position]);
            }

            @Override
            public int getCount() {

                return mImageViews.length;
            }



            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public void notifyDataSetChanged() {

                // Records how many pages exist so the following getItemPosition calls can report
                // them as changed.
                mChildCount = getCount();
                super.notifyDataSetChanged();

            }

            @Override
            public int getItemPosition(Object object) {

                // Returns POSITION_NONE for the first mChildCount queries after a notify, which
                // makes the ViewPager drop and rebuild those pages; later queries fall back to the
                // default.
                if (mChildCount > 0) {
                    mChildCount--;
                    return POSITION_NONE;
                }
                return super.getItemPosition(object);
            }
        };
        mViewPager.setAdapter(mAdapter);
        // Sets the start page before the notify below; mIndex already accounts for skipped
        // downloads.
        mViewPager.setCurrentItem(mIndex);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Built during field initialization on the main thread, so handleMessage and refreshView touch
     * the views there.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            refreshView();
        }
    };

    @Override
    protected void
    onDestroy() {
        super.onDestroy();
    }

}

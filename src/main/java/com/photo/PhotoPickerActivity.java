/*
 * onCreate sets up the title bar and reads the image paths once. It shows them in a list with each
 * file's name and a thumbnail, then returns the tapped path through the activity result. The same
 * paths list backs both the adapter and the click handler, so a row's position is its index in
 * that list.
 */
package com.photo;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.basicactivity.BasicActivity;
import com.bumptech.glide.Glide;
import com.lanralin.R;
import com.lidroid.util.TitleHolder;
import com.zalnetec.utils.NoDoubleClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择图片：列出设备上的图片（MediaStore 的图片，没有时为 Pictures 目录下的图片文件），
 * 点一张即返回 RESULT_OK，结果为 "picker_result"：只含这张图片文件路径的 ArrayList&lt;String&gt;。
 * 调用方都以单选（select_mode 0、max_num 1）打开本页。返回键取消，不带结果。
 */
public class PhotoPickerActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_picker);
        TitleHolder holder = new TitleHolder(findViewById(R.id.titlebar));
        holder.defineTitle("选择图片");
        holder.defineLeft(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Going back this way sets no result, so the caller gets RESULT_CANCELED.
                onBackPressed();
            }
        });

        // Paths are read on the main thread before the list is built, and the list does not change
        // afterwards.
        final List<String> paths = loadImagePaths();
        ListView listView = (ListView) findViewById(R.id.lv_photo_picker);
        // The empty view shows when neither MediaStore nor the Pictures folder gave any image.
        listView.setEmptyView(findViewById(R.id.tv_photo_picker_null));
        listView.setAdapter(new ArrayAdapter<String>(this, R.layout.list_photo_picker_item, R.id.tv_photo_picker_name, paths) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView reuses or inflates the row and fills the name view with the full
                // path; the lines below replace it with the file name and add the thumbnail.
                View view = super.getView(position, convertView, parent);
                File file = new File(getItem(position));
                ((TextView) view.findViewById(R.id.tv_photo_picker_name)).setText(file.getName());
                Glide.with(mBaseContext).load(file).into((ImageView) view.findViewById(R.id.img_photo_picker));
                return view;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<String> result = new ArrayList<>();
                // The path taken at this position is the same one the row showed, because the
                // adapter uses this very list.
                result.add(paths.get(position));
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("picker_result", result));
                finish();
            }
        });
    }

    /**
     * 图片文件路径，MediaStore 里的按加入时间从新到旧
     */
    private List<String> loadImagePaths() {
        List<String> paths = new ArrayList<>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // The query can return null, for example without storage access; the folder fallback below
        // then runs.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        // The folder is scanned only when MediaStore gave no paths at all.
        if (paths.isEmpty()) {
            // listFiles returns null when the folder is missing or cannot be read.
            File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
            if (files != null) {
                // Files sort by path name, so the fallback list is alphabetical rather than newest
                // first.
                Arrays.sort(files);
                for (File file : files) {
                    // Lowercasing lets .JPG or .PNG match; subfolders and other image types are
                    // not listed.
                    String name = file.getName().toLowerCase();
                    if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                        paths.add(file.getAbsolutePath());
                    }
                }
            }
        }
        return paths;
    }
}

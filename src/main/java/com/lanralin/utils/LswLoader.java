/*
 * ListView decorator whose loading starts the base loading with the load_animation drawable and a
 * null second argument; the Context overload ignores its argument.
 */
package com.lanralin.utils;

import android.content.Context;
import android.widget.ListView;

import com.zalnetec.utils.ListViewDecorator;
import com.lanralin.R;

/**
 * 自定义listview的加载动画
 */
public class LswLoader extends ListViewDecorator {
    public LswLoader(ListView listview) {
        super(listview);
    }

    public void loading() {
        loading(R.drawable.load_animation,null);
    }

    public void loading(Context context) {
        loading();
    }
}

/*
 * Uses the same wrapping layout as FlowGroupView and declares only the constructor used for XML
 * inflation.
 */
package com.lanralin.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 流式布局（搜索页的最近搜索、热门搜索），排列方式同 FlowGroupView
 */
public class XCFlowLayout extends FlowGroupView {

    public XCFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

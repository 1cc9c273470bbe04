package com.alrilia.ylx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A scrolling pane of the class chat.
 */
public class CommonRefreshView extends ScrollView {
    public CommonRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

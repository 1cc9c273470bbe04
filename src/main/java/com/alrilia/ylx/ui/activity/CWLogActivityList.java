/*
 * Screen for a cash log whose only visible work here is naming the shared toolbar.
 */
package com.alrilia.ylx.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alrilia.ylx.base.BaseActivity;
import com.alrilia.ylx.view.MyCustomToolbar;

/**
 * A master's cash log.
 */
public class CWLogActivityList extends BaseActivity {
    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        // The title is a fixed literal, so it does not follow the device language.
        toolbar.setTitle("财务记录");
    }
}

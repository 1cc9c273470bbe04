/*
 * Profile editing screen whose shown behaviour is only the toolbar title.
 */
package com.alrilia.ylx.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alrilia.ylx.base.BaseActivity;
import com.alrilia.ylx.view.MyCustomToolbar;

/**
 * Edits the profile that comes under "KEY".
 */
public class MyInfoUpdateActivity extends BaseActivity {
    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        // The title text is hard-coded and does not follow locale.
        toolbar.setTitle("个人资料");
    }
}

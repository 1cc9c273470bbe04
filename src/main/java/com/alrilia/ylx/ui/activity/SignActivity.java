/*
 * Sign-in screen; the only behaviour shown is its toolbar title.
 */
package com.alrilia.ylx.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alrilia.ylx.base.BaseActivity;
import com.alrilia.ylx.view.MyCustomToolbar;

/**
 * Daily sign-in.
 */
public class SignActivity extends BaseActivity {
    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        // Title text is hard-coded and ignores locale.
        toolbar.setTitle("签到");
    }
}

/*
 * Recharge screen; the shown code only gives the toolbar its title.
 */
package com.alrilia.ylx.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alrilia.ylx.base.BaseActivity;
import com.alrilia.ylx.view.MyCustomToolbar;

/**
 * Recharge; the current balance comes under "KEY".
 */
public class CzActivity extends BaseActivity {
    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        // Hard-coded title text, unaffected by locale or string resources.
        toolbar.setTitle("充值");
    }
}

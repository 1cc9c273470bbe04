/*
 * Coupon screen; here it only names the toolbar.
 */
package com.alrilia.ylx.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alrilia.ylx.base.BaseActivity;
import com.alrilia.ylx.view.MyCustomToolbar;

/**
 * The user's coupons.
 */
public class YhqActivity extends BaseActivity {
    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        // Fixed literal title, the same in every language.
        toolbar.setTitle("优惠券");
    }
}

/*
 * Start screen. On a fresh start it puts the mine fragment into main_layout, and on every creation
 * it quietly fetches the system settings and hands them to UserHelp when the request succeeds. Its
 * own toolbar is hidden. Activity results are passed on to each fragment the manager holds, so a
 * fragment that started a screen through this activity still gets the answer.
 */
package com.alrilia.ylx.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alrilia.ylx.R;
import com.alrilia.ylx.base.BaseActivity;
import com.alrilia.ylx.base.BaseBean;
import com.alrilia.ylx.bean.SystemData;
import com.alrilia.ylx.callback.HttpCallback;
import com.alrilia.ylx.ui.fragment.MineFragment;
import com.alrilia.ylx.utils.UserHelp;
import com.alrilia.ylx.view.MyCustomToolbar;

import java.util.HashMap;

/**
 * The launcher: shows the mine page, which has its own toolbar, and keeps the system settings
 * for UserHelp.getSystemData().
 */
public class MainActivity extends BaseActivity {
    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        // Added only on a fresh start; after recreation the fragment manager restores the
        // fragment, and replacing again would swap in a new instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_layout, MineFragment.getInstance())
                    .commit();
        }
        // Runs on each creation, recreation included, with an empty parameter map and no loading
        // indicator.
        executeHttpNoLoading(apiService.getSystemeData(new HashMap<String, String>()), new HttpCallback<SystemData>() {
            @Override
            public void onSuccess(BaseBean<SystemData> response) {
                UserHelp.setSystemData(response.getData());
            }
        });
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        toolbar.setVisibility(View.GONE);
    }

    /**
     * Results of what the pages started from this activity (the photo picker) go on to them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each fragment gets every result whatever its request code; null entries from
        // getFragments() are skipped.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}

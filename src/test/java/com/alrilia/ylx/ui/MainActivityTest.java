/*
 * Checks that MainActivity, opened for a logged-in user, fills its main layout with the profile
 * and balance and loads the system settings into UserHelp, and that its manifest launch mode is
 * singleTask.
 */
package com.alrilia.ylx.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;

import com.alrilia.ylx.AppTest;
import com.alrilia.ylx.R;
import com.alrilia.ylx.ui.activity.MainActivity;
import com.alrilia.ylx.utils.UserHelp;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

public class MainActivityTest extends AppTest {
    @Test
    public void startShowsTheMinePageWithTheProfileAndKeepsTheSystemSettings() throws Exception {
        loginUser();
        final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Profile and system data load asynchronously, so the poll waits for both the nickname in
        // the layout's texts and non-null system data before anything is asserted.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(activity.findViewById(R.id.main_layout)).contains("小明") && UserHelp.getSystemData() != null;
            }
        });
        String page = texts(activity.findViewById(R.id.main_layout));
        assertTrue(page, page.contains("13800000001"));
        // The balance of 200 is expected with two decimals, as 200.00.
        assertTrue(page, page.contains("余额¥200.00"));
        assertEquals("找大师，上高人汇", UserHelp.getSystemData().getShare_Description());
        // pay and the daily dialog reopen MainActivity: the one holding the mine page must come back
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).launchMode);
    }
}

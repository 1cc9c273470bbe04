package com.alrilia.ylx;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrilia.ylx.base.BaseBean;
import com.alrilia.ylx.bean.LoginBean;
import com.alrilia.ylx.network.ApiClient;
import com.alrilia.ylx.ui.fragment.MineFragment;
import com.alrilia.ylx.utils.UserHelp;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import backend.BackendServer;

/**
 * What the tests share: the backend stand-in (one a sandbox, back at its seed data before each
 * test), Cfg pointed at it, the app's singletons reset, and waiting on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendServer server;

    @Before
    public void startBackend() throws Exception {
        if (server == null) {
            server = new BackendServer(0);
        }
        // each sandbox (graphics mode) has its own server; the setting is the JVM's
        System.setProperty("ylx.api.url", server.url());
        server.reset();
        java.lang.reflect.Field fragment = MineFragment.class.getDeclaredField("fragment");
        fragment.setAccessible(true);
        fragment.set(null, null);
    }

    /** Logs in through the app's own client, as the login screen does. */
    protected static void login(String phone, String password) throws Exception {
        BaseBean<LoginBean> answer = ApiClient.getApiService().login(phone, password).execute().body();
        UserHelp.setLogin(answer.getData());
    }

    protected static void loginUser() throws Exception {
        login("13800000001", "123456");
    }

    protected static void loginMaster() throws Exception {
        login("13800000002", "654321");
    }

    /** Runs the main looper until the condition holds; fails after five seconds. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(10);
        }
    }

    protected static void waitForToast(final String text) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** A click, then the looper run, so ButterKnife's debouncing lets the next click through. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the visible text views under the view, in order. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}

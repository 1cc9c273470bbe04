/*
 * Tests the base layer through LoginActivity and MainActivity against the test backend:
 * executeHttp and executeHttpNoLoading with a recording callback, the toasts for an error envelope
 * and a network failure, the snackbar's open and close callbacks, Cfg.GetImageUrl and checkLogin.
 * The recorder writes into fields of the test, and waitFinished runs the main looper until
 * onFinish has run once, so each test starts exactly one request before waiting.
 */
package com.alrilia.ylx.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alrilia.ylx.AppTest;
import com.alrilia.ylx.bean.Profile;
import com.alrilia.ylx.callback.HttpCallback;
import com.alrilia.ylx.callback.OnSnackbarListener;
import com.alrilia.ylx.cfg.Cfg;
import com.alrilia.ylx.network.APIService;
import com.alrilia.ylx.ui.activity.LoginActivity;
import com.alrilia.ylx.ui.activity.MainActivity;
import com.alrilia.ylx.ui.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.HashMap;
import java.util.concurrent.Callable;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseLayerTest extends AppTest {
    /**
     * JUnit makes a new instance for each test, so these fields start empty every time.
     */
    private Profile got;
    private boolean succeeded;
    /**
     * Counts onFinish calls; waitFinished waits for exactly one, so a request that finished twice
     * would make it time out.
     */
    private int finished;

    private HttpCallback<Profile> recorder() {
        return new HttpCallback<Profile>() {
            @Override
            public void onSuccess(BaseBean<Profile> response) {
                succeeded = true;
                got = response.getData();
            }

            @Override
            public void onFinish() {
                finished++;
            }
        };
    }

    private void waitFinished() throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return finished == 1;
            }
        });
    }

    @Test
    public void aCallThroughApiServiceParsesTheEnvelopeUnderTheProgressDialog() throws Exception {
        BaseActivity activity = Robolectric.setupActivity(LoginActivity.class);
        activity.executeHttp(activity.apiService.getProfile("U1001", "tk-u1001"), recorder());
        // The progress dialog is already showing right after executeHttp returns, before any
        // response has arrived.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFinished();
        assertEquals("小明", got.getNickName());
        assertEquals("200.00", got.getBalance());
        // Once onFinish has run, the dialog has been dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anErrorEnvelopeReachesTheToastAndNotOnSuccess() throws Exception {
        BaseActivity activity = Robolectric.setupActivity(LoginActivity.class);
        // A token the backend rejects; the error envelope's message must become the toast, and
        // onSuccess must not run even though onFinish does.
        activity.executeHttpNoLoading(activity.apiService.getProfile("U1001", "bad"), recorder());
        waitFinished();
        waitForToast("登录已失效，请重新登录");
        assertFalse(succeeded);
    }

    @Test
    public void aNetworkFailureShowsAToast() throws Exception {
        BaseActivity activity = Robolectric.setupActivity(LoginActivity.class);
        // Binds a free port and closes it at once, so connecting there is refused and the call
        // fails in the network layer rather than with an envelope.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        APIService dead = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + closed.getLocalPort() + "/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(APIService.class);
        // The call comes from a separate Retrofit service, yet the activity's callback handling
        // still shows the network toast.
        activity.executeHttpNoLoading(dead.getProfile("U1001", "tk-u1001"), recorder());
        waitFinished();
        waitForToast("网络连接失败，请检查网络设置");
        assertFalse(succeeded);
    }

    @Test
    public void snackbarTellsWhenItOpensAndCloses() {
        BaseActivity activity = Robolectric.setupActivity(LoginActivity.class);
        final StringBuilder heard = new StringBuilder();
        activity.showSnackbar("支付成功!", -1, new OnSnackbarListener() {
            @Override
            public void onOpen() {
                heard.append("open ");
            }

            @Override
            public void onClose() {
                heard.append("close");
            }
        });
        // One second in, only onOpen has run; by four seconds the snackbar has closed and onClose
        // has run once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("open ", heard.toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("open close", heard.toString());
    }

    @Test
    public void imageUrlKeepsASchemeAndPrefixesAServerPath() {
        // Relative paths, with or without a leading slash, are joined to the server URL; a URL
        // that already has a scheme is returned unchanged.
        assertEquals(server.url() + "uploads/u1001.png", Cfg.GetImageUrl("uploads/u1001.png"));
        assertEquals(server.url() + "uploads/u1001.png", Cfg.GetImageUrl("/uploads/u1001.png"));
        assertEquals("https://cdn.example/a.png", Cfg.GetImageUrl("https://cdn.example/a.png"));
    }

    @Test
    public void checkLoginOpensTheLoginScreenOnlyWhenLoggedOut() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Logged out, checkLogin answers false and starts LoginActivity; once logged in it answers
        // true and starts nothing.
        assertFalse(MineFragment.getInstance().checkLogin());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        loginUser();
        assertTrue(MineFragment.getInstance().checkLogin());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

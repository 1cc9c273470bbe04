/*
 * Exercises MineFragment inside MainActivity under Robolectric against the backend server: each
 * test logs in or stays logged out, starts the activity, waits for the profile to render, then
 * checks the page text, which rows are hidden and the intents that row clicks start. The helpers
 * share the activity in `a` and the last built screen in `opened`, so start() must run before
 * page(), v(), toolbar() or opens(). Some tests hold the server's lock or point the API client at
 * their own server, to control when or what the page is answered.
 */
package com.alrilia.ylx.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.alrilia.ylx.AppTest;
import com.alrilia.ylx.R;
import com.alrilia.ylx.base.BasePreferences;
import com.alrilia.ylx.bean.Profile;
import com.alrilia.ylx.cfg.Cfg;
import com.alrilia.ylx.network.ApiClient;
import com.alrilia.ylx.ui.activity.*;
import com.alrilia.ylx.utils.UserHelp;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.net.httpserver.HttpServer;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.wq.photo.widget.PickConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

public class MineFragmentTest extends AppTest {
    /**
     * Set by start(); null before it, so every view helper needs start() first.
     */
    private MainActivity a;
    /**
     * Kept so a test can read the views of the screen that opens() just built, as the
     * recommended-apps case does with its WebView.
     */
    private Activity opened;

    private void start() {
        a = Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * The whole page as one string from texts(); tests match substrings rather than single views.
     */
    private String page() {
        return texts(a.findViewById(R.id.main_layout));
    }

    /**
     * Waits for both the screen and the MINE_DATA preference to hold the text, so on return the
     * server's answer has been both drawn and stored.
     */
    private void waitPage(final String text) throws Exception {
        waitUntil(() -> page().contains(text) && BasePreferences.getStringValue("MINE_DATA").contains(text));
    }

    private View v(int id) {
        return a.findViewById(id);
    }

    private View toolbar(int child) {
        // Index 0 is the sign-in button and 2 the settings button, as the opens() calls below
        // show.
        return ((ViewGroup) ((ViewGroup) MineFragment.getInstance().getView()).getChildAt(0)).getChildAt(child);
    }

    /** Clicks, checks the screen started, and that it is registered and opens with its title. */
    private Intent opens(View view, Class<? extends Activity> screen, String title) {
        click(view);
        // getNextStartedActivity consumes the intent, so a later call gives null unless another
        // screen was started; tests rely on that to prove a click started just one screen.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Resolving the intent proves the screen is declared in the manifest, which the shadow
        // start alone does not check.
        assertNotNull(a.getPackageManager().resolveActivity(intent, 0));
        opened = Robolectric.buildActivity(screen, intent).setup().get();
        // startsWith on all window text means an empty title matches any screen, which the VIP
        // case uses.
        assertTrue(texts(opened.getWindow().getDecorView()).startsWith(title));
        return intent;
    }

    @Test
    public void profileIsRenderedCachedAndKept() throws Exception {
        loginUser();
        // Set to master before the page loads so the check below proves the server's profile
        // overwrites the stored user type.
        UserHelp.setUtype(UserHelp.UTYPE_MASTER);
        start();
        waitPage("小明");
        String page = page();
        for (String s : new String[]{"13800000001", "积分120", "余额¥200.00", "大师入驻", "应用推荐"}) {
            assertTrue(page, page.contains(s));
        }
        // The server derives OrdersNum from the orders with this UID and BonusNum from the user's
        // coupon count.
        assertEquals("3", texts(v(R.id.mine_my_dd_tv_num)).trim());
        assertEquals("2", texts(v(R.id.mine_yhq_tv_num)).trim());
        assertEquals(View.GONE, v(R.id.mine_vip).getVisibility());
        assertEquals(UserHelp.UTYPE_USER, UserHelp.getUtype());
        assertEquals("0", a.getSharedPreferences("jfbz", 0).getString("IsNewUser", null));
        assertEquals("小明", UserHelp.getNickName("U1001"));
        assertEquals("uploads/u1001.png", UserHelp.getHeaderImage("U1001"));
    }

    @Test
    public void cachedProfileIsRenderedBeforeTheServerAnswers() throws Exception {
        loginUser();
        BasePreferences.setStringValue("MINE_DATA", "{\"NickName\":\"旧名\",\"Utype\":1,\"Balance\":\"9.00\"}");
        // BackendServer.handle is synchronized on the server, so holding its lock stops any answer
        // while start() runs and the first render must come from the MINE_DATA cache alone.
        synchronized (server) {
            start();
            assertTrue(page().contains("旧名"));
            assertTrue(page().contains("余额¥9.00"));
            // The 大师入驻 row stays hidden while only the cache is shown; it appears once the server
            // profile arrives.
            assertEquals(View.GONE, v(R.id.mine_my_ds_in).getVisibility());
        }
        waitPage("小明");
        assertFalse(page().contains("旧名"));
        assertTrue(page().contains("大师入驻"));
    }

    @Test
    public void anAnswerWithoutAProfileKeepsTheCachedOne() throws Exception {
        loginUser();
        BasePreferences.setStringValue("MINE_DATA", "{\"NickName\":\"旧名\",\"Utype\":1}");
        AtomicInteger asked = new AtomicInteger();
        // A separate server answering every request with status 1 and no data field, counting the
        // requests it gets.
        HttpServer noData = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        noData.createContext("/", exchange -> {
            byte[] answer = "{\"status\":1,\"msg\":\"\"}".getBytes();
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
            asked.incrementAndGet();
        });
        noData.start();
        // Clearing apiService and setting ylx.api.url lets the next ApiClient use reach this
        // server; the finally block clears it again so later tests build a client for the default
        // URL.
        Field client = ApiClient.class.getDeclaredField("apiService");
        client.setAccessible(true);
        System.setProperty("ylx.api.url", "http://127.0.0.1:" + noData.getAddress().getPort() + "/");
        client.set(null, null);
        try {
            start();
            // Two requests are expected from starting the page; the sleep and the looper idle then
            // let their callbacks finish before the checks.
            waitUntil(() -> asked.get() == 2);
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(page().contains("旧名"));
            // The in-memory profile also keeps the cached name, not just the text on screen.
            assertEquals("旧名", MineFragment.getInstance().profile.getNickName());
        } finally {
            noData.stop(0);
            client.set(null, null);
        }
    }

    @Test
    public void rowsAndToolbarOpenTheirScreensWithTheirExtras() throws Exception {
        loginUser();
        start();
        waitPage("小明");
        Profile profile = MineFragment.getInstance().profile;
        // Score and balance are sent as strings under KEY, with no formatting: "120" and "200.00".
        assertEquals("120", opens(v(R.id.mine_my_score_layout), ScoreActivityList.class, "我的积分").getStringExtra("KEY"));
        assertEquals("200.00", opens(v(R.id.mine_ye_layout), CzActivity.class, "充值").getStringExtra("KEY"));
        // The completed-orders row and the orders row open the same list at tab positions 2 and 3.
        assertEquals(2, opens(v(R.id.ywc), MyOrderList.class, "我的订单").getIntExtra("position", -1));
        assertEquals(3, opens(v(R.id.mine_my_dd_layout), MyOrderList.class, "我的订单").getIntExtra("position", -1));
        // The whole Profile travels as a Serializable extra.
        Profile sent = (Profile) opens(v(R.id.go_my_info_update), MyInfoUpdateActivity.class, "个人资料").getSerializableExtra("KEY");
        assertEquals("小明", sent.getNickName());
        opens(v(R.id.mine_my_tz), MyInteractionBa.class, "我的交流");
        opens(v(R.id.mine_my_sc_layout), MyTcActivity.class, "我的收藏");
        opens(v(R.id.mine_my_gz_layout), FollowFlashOverActivity.class, "我的关注");
        opens(v(R.id.mine_yhq_layout), YhqActivity.class, "优惠券");
        opens(v(R.id.mine_my_ds_say), ZzsActivity.class, "大师说");
        opens(v(R.id.mine_my_yi_class_layout), MyYiClassActivity.class, "我的易学堂");
        // The master-application page gets its URL from the profile's MenuURL.
        Intent web = opens(v(R.id.mine_my_ds_in), MyWebViewActivity.class, "大师入驻");
        assertEquals(profile.getMenuURL(), web.getStringExtra("url"));
        web = opens(v(R.id.app_tj), FXZMyWebViewActivity.class, "应用推荐");
        assertEquals("https://api.app.example/apps", web.getStringExtra("url"));
        // Checks that the web screen actually loads the URL it was given.
        assertEquals("https://api.app.example/apps", shadowOf((WebView) opened.findViewById(R.id.web_view)).getLastLoadedUrl());
        opens(toolbar(0), SignActivity.class, "签到");
        opens(toolbar(2), SettingActivity.class, "设置");
    }

    @Test
    public void masterHidesEmptyRowsAndGetsTheCashLog() throws Exception {
        loginMaster();
        start();
        waitPage("玄机大师");
        assertEquals(View.GONE, v(R.id.mine_my_ds_in).getVisibility());
        assertEquals(View.GONE, v(R.id.app_tj).getVisibility());
        assertTrue(page().contains("会员中心"));
        // For a master the balance row opens the cash log instead of top-up, with no extras at
        // all.
        assertNull(opens(v(R.id.mine_ye_layout), CWLogActivityList.class, "财务记录").getExtras());
        // An empty title is passed because any title is accepted, and the intent carries no title
        // extra.
        Intent vip = opens(v(R.id.mine_vip), MyWebViewActivity.class, "");
        assertEquals("https://api.app.example/vip", vip.getStringExtra("url"));
        assertFalse(vip.hasExtra("title"));
    }

    @Test
    public void withoutAProfileRowsOnlyToast() throws Exception {
        start();
        // With no login, the server's get_user_info refuses with this message, shown as a toast.
        waitForToast("登录已失效，请重新登录");
        click(v(R.id.mine_my_score_layout));
        click(v(R.id.mine_header_image));
        // Both the score row and the header photo fall back to the no-data toast when no profile
        // was loaded.
        assertEquals("未获取到数据,请检查网络设置", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void loggedOutUserIsSentToLogin() throws Exception {
        BasePreferences.setStringValue("MINE_DATA", "{\"NickName\":\"旧名\",\"Utype\":1}");
        start();
        waitForToast("登录已失效，请重新登录");
        // The cached profile still renders even though the server refused.
        assertTrue(page().contains("旧名"));
        // Balance and sign-in need a login and redirect there; the settings button opens directly.
        opens(v(R.id.mine_ye_layout), LoginActivity.class, "登录");
        assertNull(shadowOf(a).getNextStartedActivity());
        opens(toolbar(0), LoginActivity.class, "登录");
        assertNull(shadowOf(a).getNextStartedActivity());
        opens(toolbar(2), SettingActivity.class, "设置");
    }

    @Test
    public void shareRowSharesTheSystemShareSettings() throws Exception {
        loginUser();
        start();
        waitPage("小明");
        // The share text comes from the system settings, so they must have loaded before the
        // click.
        waitUntil(() -> UserHelp.getSystemData() != null);
        click(v(R.id.mine_my_share));
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("高人汇", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("高人汇", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("找大师，上高人汇\nhttps://api.app.example/share", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The colour at the middle of the header photo as the page draws it. */
    private int headerColour() {
        View header = v(R.id.mine_header_image);
        // Needs the view laid out: createBitmap throws on a zero width or height, and NATIVE
        // graphics mode is what makes the pixels real.
        Bitmap drawn = Bitmap.createBitmap(header.getWidth(), header.getHeight(), Bitmap.Config.ARGB_8888);
        header.draw(new Canvas(drawn));
        return drawn.getPixel(header.getWidth() / 2, header.getHeight() / 2);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void headerPhotoIsPickedUploadedAndShown() throws Exception {
        // Writes a solid 4×4 PNG of 0xFFFF5722 into the public Pictures folder; the test then
        // picks the picker's first item and expects this photo.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFFFF5722);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "me.png"))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        loginUser();
        start();
        waitPage("小明");
        // Waits until the current header photo is drawn, whose centre is 0xFF1E88E5, so the final
        // colour check cannot pass on a stale image.
        waitUntil(() -> headerColour() == 0xFF1E88E5);
        click(v(R.id.mine_header_image));
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(10607, pick.requestCode);
        PickConfig.PickerActivity picker = Robolectric.buildActivity(PickConfig.PickerActivity.class, pick.intent).setup().get();
        ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // Clicking the first item should finish the picker with a result, which is then handed
        // back to MainActivity as the system would.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(picker.isFinishing());
        shadowOf(a).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // photourl_edit stores the upload as uploads/<uid>_<n>.jpg, n taken from the server's
        // counter, so only the prefix is fixed.
        waitUntil(() -> UserHelp.getHeaderImage("U1001").startsWith("uploads/u1001_"));
        // The new path must be in the server's user record and in the cached MINE_DATA.
        assertEquals(UserHelp.getHeaderImage("U1001"), server.state().getAsJsonArray("users").get(0).getAsJsonObject().get("PhotoURL").getAsString());
        assertTrue(BasePreferences.getStringValue("MINE_DATA").contains(UserHelp.getHeaderImage("U1001")));
        String url = Cfg.GetImageUrl(UserHelp.getHeaderImage("U1001"));
        // Waits until the image loader holds a bitmap for the new URL and has no load pending for
        // the header view, so the next draw shows the uploaded photo.
        waitUntil(() -> !MemoryCacheUtils.findCachedBitmapsForImageUri(url, ImageLoader.getInstance().getMemoryCache()).isEmpty()
                && ImageLoader.getInstance().getLoadingUriForView((ImageView) v(R.id.mine_header_image)) == null);
        assertEquals(0xFFFF5722, headerColour());
    }
}

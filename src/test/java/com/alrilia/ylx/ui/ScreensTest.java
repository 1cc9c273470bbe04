/*
 * Exercises several smaller screens under Robolectric: the About Us logo taps and their
 * notification, area code selection, the search page's tag layout and field, MrzyScoreDialog's
 * texts and buttons, and the class chat screen's controls, messaging, sharing and tipping. The
 * static helpers read shadow state, namely the notification with id 0 and the next started
 * activity, and open a class chat for master M2001 after logging in. Outcomes are read from views,
 * shadow intents and the test server's state, which some tests also change beforehand.
 */
package com.alrilia.ylx.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrilia.ylx.AppTest;
import com.alrilia.ylx.R;
import com.alrilia.ylx.dialog.MrzyScoreDialog;
import com.alrilia.ylx.network.ApiClient;
import com.alrilia.ylx.ui.activity.AboutUSActivity;
import com.alrilia.ylx.ui.activity.AreaNumSelect;
import com.alrilia.ylx.ui.activity.MainActivity;
import com.alrilia.ylx.ui.activity.MainSearchActivity;
import com.alrilia.ylx.ui.activity.MainSearchMasterList;
import com.alrilia.ylx.ui.activity.MasterClassChatActivity;
import com.alrilia.ylx.ui.activity.MasterDetail;
import com.alrilia.ylx.ui.activity.PayActivity;
import com.alrilia.ylx.utils.UserHelp;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScreensTest extends AppTest {
    /**
     * Asks the shadow NotificationManager for the notification posted with id 0. It is null when
     * none has been posted, which the tap tests use to mean "not yet triggered".
     */
    private static Notification notification(Activity a) {
        return shadowOf((NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
    }

    /**
     * Each call takes the started intent off the shadow's queue, so successive calls see
     * successive starts, and null means none is queued.
     */
    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Logs in first, then opens the chat with the master id under the "KEY" extra; setup() takes
     * the activity through create, start and resume.
     */
    private static MasterClassChatActivity classChat() throws Exception {
        loginUser();
        return Robolectric.buildActivity(MasterClassChatActivity.class,
                new Intent().putExtra("KEY", "M2001")).setup().get();
    }

    @Test
    public void aboutUsShowsTheVersionAndThreeQuickTapsPostTheOngoingNotification() {
        AboutUSActivity a = Robolectric.setupActivity(AboutUSActivity.class);
        assertEquals("版本号：5.6", ((TextView) a.findViewById(R.id.tvVersion)).getText().toString());
        View logo = a.findViewById(R.id.ivLogo);
        // Two taps leave no notification and the third posts it, so three quick taps are the
        // threshold.
        click(logo);
        click(logo);
        assertNull(notification(a));
        click(logo);
        Notification n = notification(a);
        assertEquals("高人汇更新", n.extras.getString(Notification.EXTRA_TITLE));
        // The ongoing flag must be set on the posted notification.
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    }

    @Test
    public void aSlowTapOnTheLogoResetsTheCount() throws Exception {
        AboutUSActivity a = Robolectric.setupActivity(AboutUSActivity.class);
        View logo = a.findViewById(R.id.ivLogo);
        click(logo);
        click(logo);
        // After this 520 ms pause, three more taps still post nothing and only the fourth one
        // does. The slow tap therefore resets the count without counting toward the new run of
        // three.
        Thread.sleep(520);
        click(logo);
        click(logo);
        click(logo);
        assertNull(notification(a));
        click(logo);
        assertEquals("高人汇更新", notification(a).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void areaSelectListsTheAreasAndATapReturnsItsCode() throws Exception {
        loginUser();
        AreaNumSelect a = Robolectric.setupActivity(AreaNumSelect.class);
        ViewGroup rows = (ViewGroup) a.findViewById(R.id.area_layout);
        // The areas come from the server, so the test polls until all four rows exist; texts lists
        // each row's name and then its code, one per line.
        waitUntil(() -> rows.getChildCount() == 4);
        assertEquals("中国大陆\n+86\n香港\n+852\n澳门\n+853\n台湾\n+886\n", texts(rows));
        // Child 1 is the second area, so its code 852 comes back under the result's "KEY" extra
        // without the plus sign, and the screen finishes.
        click(rows.getChildAt(1).findViewById(R.id.dalu));
        assertTrue(a.isFinishing());
        assertEquals("852", shadowOf(a).getResultIntent().getStringExtra("KEY"));
    }

    @Test
    public void noAreasGiveTheToast() throws Exception {
        loginUser();
        // Replacing the server's areas with an empty array leaves the screen with no rows, so the
        // toast is awaited and the layout must stay empty.
        server.state().add("areas", new JsonArray());
        AreaNumSelect a = Robolectric.setupActivity(AreaNumSelect.class);
        waitForToast("暂无数据！");
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.area_layout)).getChildCount());
    }

    @Test
    public void searchShowsTheTagsInRowsAndTheFieldDrivesClearCancelAndDone() throws Exception {
        MainSearchActivity a = Robolectric.setupActivity(MainSearchActivity.class);
        ViewGroup box = (ViewGroup) a.findViewById(R.id.my_flexbox_layout);
        waitUntil(() -> box.getChildCount() == 6);
        assertEquals("八字\n风水\n起名\n六爻\n紫微斗数\n塔罗\n", texts(box));
        // The first pass at 4000 px fits everything. The second pass uses child 1's right edge
        // from that pass plus the right padding, which leaves room for exactly two tags per row.
        // The third tag must then wrap to the left padding on a row below the first.
        lay(box, 4000);
        lay(box, box.getChildAt(1).getRight() + box.getPaddingRight());
        View first = box.getChildAt(0), third = box.getChildAt(2), last = box.getChildAt(5);
        assertEquals(box.getPaddingLeft(), first.getLeft());
        assertEquals(box.getPaddingTop(), first.getTop());
        assertEquals(first.getTop(), box.getChildAt(1).getTop());
        assertEquals(box.getPaddingLeft(), third.getLeft());
        assertTrue(third.getTop() >= first.getBottom());
        // The measured height must end exactly at the last tag's bottom plus the bottom padding,
        // so every wrapped row adds to the height.
        assertEquals(last.getBottom() + box.getPaddingBottom(), box.getMeasuredHeight());

        EditText edit = (EditText) a.findViewById(R.id.edit_text);
        View clear = a.findViewById(R.id.iv_search_close);
        // Any text shows the clear icon; clearing empties the field and hides the icon as
        // INVISIBLE rather than GONE.
        edit.setText("八字");
        assertEquals(View.VISIBLE, clear.getVisibility());
        click(clear);
        assertEquals("", edit.getText().toString());
        assertEquals(View.INVISIBLE, clear.getVisibility());
        // The trailing space reaches MainSearchMasterList under "KEY" unchanged: the query is
        // passed as typed, not trimmed.
        edit.setText("风水 ");
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Intent i = next(a);
        assertEquals(MainSearchMasterList.class.getName(), i.getComponent().getClassName());
        assertEquals("风水 ", i.getStringExtra("KEY"));
        click(a.findViewById(R.id.cancel_search));
        assertTrue(a.isFinishing());
    }

    /**
     * Measures at an exact width with an unspecified height, then lays the view out at its own
     * measured height, as a parent's layout pass would.
     */
    private static void lay(View v, int width) {
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, width, v.getMeasuredHeight());
    }

    @Test
    public void blankSearchDoneDoesNothing() {
        MainSearchActivity a = Robolectric.setupActivity(MainSearchActivity.class);
        EditText edit = (EditText) a.findViewById(R.id.edit_text);
        // Whitespace-only text counts as empty: the clear icon stays hidden, and Done neither
        // starts an activity nor closes the page.
        edit.setText("   ");
        assertEquals(View.INVISIBLE, a.findViewById(R.id.iv_search_close).getVisibility());
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertNull(next(a));
        assertFalse(a.isFinishing());
    }

    /**
     * Calls both setContent overloads (six arguments for the credit lines, three for title, text
     * and image path) and sets a custom OK label. Idling the main looper after show() runs any
     * posted work before the caller reads views.
     */
    private static MrzyScoreDialog dialog(Activity a, MrzyScoreDialog.OnButtonClickListener listener) {
        MrzyScoreDialog d = new MrzyScoreDialog(a);
        d.setContent("分享", "分享获得", "当前积分", "提示", "5", "125");
        d.setContent("每日智语", "积善之家必有余庆", "uploads/zy.png");
        d.setBtnOK("去看看");
        d.setOnClick(listener);
        d.show();
        shadowOf(Looper.getMainLooper()).idle();
        return d;
    }

    @Test
    public void creditDialogShowsItsTextsAndImage() {
        Activity a = Robolectric.setupActivity(MainSearchMasterList.class);
        MrzyScoreDialog d = dialog(a, null);
        View root = d.findViewById(R.id.root);
        assertEquals("去看看", ((TextView) d.findViewById(R.id.tv_share)).getText().toString());
        // The title and saying must come first and the credit rows after them, so both setContent
        // calls show in the same dialog.
        assertTrue(texts(root), texts(root).contains("每日智语\n积善之家必有余庆\n分享获得\n5\n当前积分\n125\n"));
        String uri = ImageLoader.getInstance().getLoadingUriForView((ImageView) d.findViewById(R.id.iv_background_image));
        // The image path is resolved against server.url(), and the image loader's key for the view
        // adds a suffix after an underscore, so only the prefix is checked.
        assertTrue(uri, uri.startsWith(server.url() + "uploads/zy.png_"));
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, d.getWindow().getAttributes().width);
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, d.getWindow().getAttributes().height);

        // With only the three-argument setContent and no setBtnOK, just the title and saying show,
        // and the button keeps its default label.
        MrzyScoreDialog daily = new MrzyScoreDialog(a);
        daily.setContent("每日智语", "积善之家必有余庆", "uploads/zy.png");
        daily.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("每日智语\n积善之家必有余庆\n知道了\n", texts(daily.findViewById(R.id.root)));
    }

    @Test
    public void eachDialogButtonDismissesTellsTheListenerAndOpensMain() {
        Activity a = Robolectric.setupActivity(MainSearchMasterList.class);
        // Four cases: the OK and close buttons, each with and without a listener. Every case must
        // dismiss the dialog and start MainActivity; only the callback heard depends on the
        // button.
        for (int button : new int[]{R.id.tv_share, R.id.close}) {
            for (boolean listen : new boolean[]{true, false}) {
                List<String> heard = new ArrayList<>();
                MrzyScoreDialog d = dialog(a, !listen ? null : new MrzyScoreDialog.OnButtonClickListener() {
                    public void onOk() { heard.add("ok"); }
                    public void onClose() { heard.add("close"); }
                });
                click(d.findViewById(button));
                assertFalse(d.isShowing());
                // Without a listener nothing is recorded; with one, close gives "[close]" and the
                // share button gives "[ok]".
                assertEquals(!listen ? "[]" : button == R.id.close ? "[close]" : "[ok]", heard.toString());
                assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
            }
        }
    }

    @Test
    public void classChatControlsDoWhatTheirNamesSay() throws Exception {
        // System data is fetched synchronously and stored in UserHelp before the screen opens,
        // because the share text checked later comes from it.
        UserHelp.setSystemData(ApiClient.getApiService().getSystemeData(new HashMap<>()).execute().body().getData());
        MasterClassChatActivity a = classChat();
        assertEquals("M2001", ((TextView) a.findViewById(R.id.master_name)).getText().toString());
        click(a.findViewById(R.id.master_header));
        Intent i = next(a);
        assertEquals(MasterDetail.class.getName(), i.getComponent().getClassName());
        assertEquals("M2001", i.getStringExtra("KEY"));

        View edit = a.findViewById(R.id.master_class_chat_edittext);
        int[] shown = {R.id.master_class_chat_edittext, R.id.one_scroll};
        int[] other = {R.id.my_ly_button, R.id.two_scroll, R.id.user_bottom_menu_layout};
        String[] pane = {"学员互动", "大师讲课"};
        // Each pass clicks the same three controls. After the first pass the input field and first
        // scroll are GONE, the other three views are VISIBLE and the label reads pane 0. The
        // second pass flips every visibility back and shows pane 1.
        for (int k = 0; k < 2; k++) {
            click(a.findViewById(R.id.recording_layout));
            click(a.findViewById(R.id.user_chat_button));
            click(a.findViewById(R.id.master_extra));
            for (int id : shown) assertEquals(k == 0 ? View.GONE : View.VISIBLE, a.findViewById(id).getVisibility());
            for (int id : other) assertEquals(k == 0 ? View.VISIBLE : View.GONE, a.findViewById(id).getVisibility());
            assertEquals(pane[k], ((TextView) a.findViewById(R.id.zb_user_chat_tv)).getText().toString());
        }
        click(a.findViewById(R.id.user_header_layout));
        assertEquals(View.GONE, a.findViewById(R.id.user_header_layout).getVisibility());

        ((EditText) edit).setText("老师好");
        click(a.findViewById(R.id.send_message_layout));
        // The message goes to the EMClient conversation with M2001. The last entry is read because
        // the conversation may already hold earlier messages. The list gains one row and the field
        // is cleared.
        List<EMMessage> sent = EMClient.getInstance().chatManager().getMessages("M2001");
        assertEquals("老师好", ((EMTextMessageBody) sent.get(sent.size() - 1).getBody()).getMessage());
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.user_list)).getAdapter().getItemCount());
        assertEquals("", ((EditText) edit).getText().toString());

        click(a.findViewById(R.id.chat_share));
        // Share starts a chooser, so the real share intent is the one wrapped under EXTRA_INTENT.
        // Its subject is the master id and its text is the system data's share description,
        // followed by a link on its own line.
        Intent share = next(a).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("M2001", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("找大师，上高人汇\nhttps://api.app.example/share", share.getStringExtra(Intent.EXTRA_TEXT));

        click(a.findViewById(R.id.shang));
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        List<EditText> fields = new ArrayList<>();
        // collect walks the tip dialog's decor view, and the first EditText it finds takes the
        // amount.
        collect(tip.getWindow().getDecorView(), fields);
        fields.get(0).setText("8.8");
        tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The order is created asynchronously, so the test waits until a start is queued before
        // reading it.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent pay = next(a);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The new order is expected at index 3 of the server's orders, with 8.8 stored as 8.80,
        // and its DOID is handed to PayActivity under "doid".
        JsonObject order = server.state().getAsJsonArray("orders").get(3).getAsJsonObject();
        assertEquals("8.80", order.get("Amount").getAsString());
        assertEquals(order.get("DOID").getAsString(), pay.getStringExtra("doid"));

        click(a.findViewById(R.id.close));
        assertTrue(a.isFinishing());
    }

    /**
     * Depth-first, so fields are collected in view-tree order.
     */
    private static void collect(View v, List<EditText> out) {
        if (v instanceof EditText) out.add((EditText) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void classChatSendWithEmptyTextGivesTheToast() throws Exception {
        MasterClassChatActivity a = classChat();
        // The size before sending is recorded so the check compares counts rather than assuming an
        // empty conversation.
        int sent = EMClient.getInstance().chatManager().getMessages("M2001").size();
        ((EditText) a.findViewById(R.id.master_class_chat_edittext)).setText("  ");
        click(a.findViewById(R.id.send_message_layout));
        assertEquals("输入内容不可为空！", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, EMClient.getInstance().chatManager().getMessages("M2001").size());
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.user_list)).getAdapter().getItemCount());
    }
}

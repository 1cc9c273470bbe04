/*
 * Drives ChatActivity end to end against the test backend and the chat client's local message
 * store: the title and deleting a chat, the admin's send button, order status on resume, the FAQ
 * panel, the input menu for each user type, tipping, editing the birthday, review invitations and
 * the complaint check. Each test logs in, opens the activity through start or open, then inspects
 * the fragment's views, the stored messages and the server's recorded state. Conversations with
 * the three peers are deleted before each test and the activity is torn down after it, so messages
 * and screens from one test do not leak into the next.
 */
package com.alrilia.ylx.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alrilia.ylx.AppTest;
import com.alrilia.ylx.R;
import com.alrilia.ylx.base.BasePreferences;
import com.alrilia.ylx.bean.QuickAccessBean;
import com.alrilia.ylx.ui.activity.*;
import com.alrilia.ylx.ui.fragment.ChatFragment;
import com.alrilia.ylx.utils.UserHelp;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class ChatTest extends AppTest {
    /**
     * Text of the review invitation a master sends; tests match stored messages and list rows
     * against it.
     */
    private static final String INVITE = "请对我的服务进行评价并晒单（点击进行评价）";
    private static final int YES = AlertDialog.BUTTON_POSITIVE;
    /**
     * Controller of the activity now open; close tears it down, and start closes the previous one
     * first.
     */
    private ActivityController<ChatActivity> ctl;

    @Before
    public void clearChats() {
        for (String id : new String[]{"m2001", "u1001", "admin"}) {
            EMClient.getInstance().chatManager().deleteConversation(id, true);
        }
    }

    @After
    public void close() {
        if (ctl != null) {
            ctl.pause().stop().destroy();
            ctl = null;
        }
    }

    /**
     * Builds and sets up the activity with the key as the KEY extra, without waiting for the chat
     * status to load.
     */
    private ChatActivity start(String key) {
        close();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("KEY", key);
        return (ctl = Robolectric.buildActivity(ChatActivity.class, intent).setup()).get();
    }

    private ChatActivity open(String key) throws Exception {
        ChatActivity a = start(key);
        // The tests treat chatStatus -1 as not yet loaded, so this waits until the fragment has
        // its status.
        waitUntil(() -> frag(a).chatStatus != -1);
        return a;
    }

    private void resume(ChatActivity a) throws Exception {
        // Resets chatStatus to -1 before pausing and resuming, so the wait below sees the status
        // fetched by this resume and not the one already held.
        frag(a).chatStatus = -1;
        ctl.pause().resume();
        waitUntil(() -> frag(a).chatStatus != -1);
    }

    private static ChatFragment frag(ChatActivity a) {
        // The chat fragment sits in the activity's contain_layout.
        return (ChatFragment) a.getSupportFragmentManager().findFragmentById(R.id.contain_layout);
    }

    private static View view(ChatActivity a, int id) {
        return frag(a).getView().findViewById(id);
    }

    private static TextView title(ChatActivity a) {
        // Finds the title by position: the content root's first child is the toolbar, whose
        // children are navigation, title, right image and bottom line, so index 1 is the title.
        ViewGroup root = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        return (TextView) ((ViewGroup) root.getChildAt(0)).getChildAt(1);
    }

    /**
     * Depth-first walk that adds every view of the type, the root included, in tree order.
     */
    private static <T extends View> List<T> all(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all(((ViewGroup) v).getChildAt(i), type, out);
        }
        return out;
    }

    private static List<EditText> edits(View v) {
        return all(v, EditText.class, new ArrayList<>());
    }

    private static TextView find(View root, String text) {
        TextView found = null;
        for (TextView t : all(root, TextView.class, new ArrayList<>())) {
            // Keeps the last match in tree order; returns null when no view shows the text.
            if (text.equals(t.getText().toString())) found = t;
        }
        return found;
    }

    private static String menu(ChatActivity a) {
        // The menu's second child holds the item labels, so the result lists them one per line.
        return texts(((ViewGroup) view(a, R.id.input_menu)).getChildAt(1));
    }

    private static void menuItem(ChatActivity a, String name) {
        // Clicks the label's parent row rather than the label itself.
        click((View) find(view(a, R.id.input_menu), name).getParent());
    }

    private static void type(ChatActivity a, String text) {
        // The first EditText in the input menu is the message field, and its parent's second child
        // is clicked as the send control.
        EditText input = edits(view(a, R.id.input_menu)).get(0);
        input.setText(text);
        click(((ViewGroup) input.getParent()).getChildAt(1));
    }

    private static List<EMMessage> chat(String id) {
        return EMClient.getInstance().chatManager().getMessages(id);
    }

    private static EMMessage last(String id) {
        // Newest message of the conversation; throws when the conversation is empty.
        return chat(id).get(chat(id).size() - 1);
    }

    private static String body(EMMessage m) {
        return ((EMTextMessageBody) m.getBody()).getMessage();
    }

    private static String visitor(EMMessage m, String... keys) throws Exception {
        // Parses the message's weichat attribute as JSON and joins the requested visitor fields
        // with spaces, in the order asked.
        JSONObject v = new JSONObject(m.getStringAttribute("weichat", null)).getJSONObject("visitor");
        StringBuilder out = new StringBuilder();
        for (String k : keys) out.append(v.getString(k)).append(' ');
        return out.toString().trim();
    }

    private static void noComplaint() throws Exception {
        // Sleeps so a complaint request would have time to reach the server, runs the looper, then
        // expects none recorded.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.complaints.isEmpty());
    }

    private static AlertDialog alert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(int button) {
        click(alert().getButton(button));
    }

    private static String text(Dialog d) {
        return texts(d.getWindow().getDecorView());
    }

    private static Intent started(ChatActivity a, Class<?> type) {
        // Takes the next started intent off the queue, so a second call sees the one after it, and
        // checks its target class.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void titleMessagesDeleteAndEmptyKey() throws Exception {
        loginUser();
        // Stores an old nickname so the test can see it replaced by the name fetched from the
        // server.
        UserHelp.setNickName("m2001", "旧名");
        ChatActivity a = open("M2001");
        waitUntil(() -> "玄机大师".equals(title(a).getText().toString()));
        assertEquals("玄机大师", UserHelp.getNickName("m2001"));
        // The send_content button stays hidden for an ordinary user.
        assertEquals(View.GONE, a.findViewById(R.id.send_content).getVisibility());
        type(a, "你好");
        // The user's own messages are listed under 我.
        assertTrue(texts(view(a, R.id.message_list)).contains("我\n你好"));
        assertEquals("你好", body(last("m2001")));
        // Index 2 of the toolbar is the right image, which asks to delete the chat.
        click(((ViewGroup) title(a).getParent()).getChildAt(2));
        // The prompt still shows the old name even though the stored nickname has changed.
        assertTrue(text(alert()).contains("是否删除与旧名的聊天记录？"));
        press(YES);
        assertTrue(chat("m2001").isEmpty());
        assertTrue(a.isFinishing());

        // An empty key toasts, finishes the activity and leaves the default title; a null key does
        // the same.
        ChatActivity empty = start("");
        assertEquals("非法参数异常！", ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());
        assertEquals("聊天界面", title(empty).getText().toString());
        // Clears the toast so the null case has to raise its own.
        ShadowToast.reset();
        assertTrue(start(null).isFinishing());
        assertEquals("非法参数异常！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendTextButtonForAdminUidWithoutComplaint() throws Exception {
        login("13800000000", "admin888");
        ChatActivity a = open("U1001");
        View fab = a.findViewById(R.id.send_content);
        assertEquals(View.VISIBLE, fab.getVisibility());
        click(fab);
        // Pressing yes with nothing entered only toasts and sends nothing.
        press(YES);
        assertEquals("输入内容不可为空！", ShadowToast.getTextOfLatestToast());
        click(fab);
        edits(alert().getWindow().getDecorView()).get(0).setText("加我QQ 12345678");
        press(YES);
        assertTrue(texts(view(a, R.id.message_list)).contains("加我QQ 12345678"));
        // Contact details sent from the admin account raise no complaint.
        noComplaint();
    }

    @Test
    public void statusOnResumeHintFaqAndChart() throws Exception {
        loginUser();
        ChatActivity a = open("M2001");
        EditText input = edits(view(a, R.id.input_menu)).get(0);
        assertTrue(input.isEnabled());
        assertEquals("请输入要发送的文本", input.getHint().toString());
        assertEquals("为保障您的权益，请勿在聊天中透露联系方式", texts(view(a, R.id.hint)).trim());
        View panel = view(a, R.id.autoReply);
        assertEquals(View.GONE, panel.getVisibility());
        // wenhao toggles the FAQ panel: the first click shows it with its entries, the second
        // hides it.
        click(view(a, R.id.wenhao));
        assertTrue(texts(panel).contains("如何退款？"));
        click(view(a, R.id.wenhao));
        assertEquals(View.GONE, panel.getVisibility());
        click(view(a, R.id.paipan));
        // paipan opens the chart page for the order D1 in the web view activity.
        assertEquals("https://api.app.example/bazi/D1", started(a, MyWebViewActivity.class).getStringExtra("url"));

        // Marks the first order done in the server state; after the next resume the input is
        // disabled with the ended hint.
        server.state().getAsJsonArray("orders").get(0).getAsJsonObject().addProperty("Status", "done");
        resume(a);
        assertFalse(input.isEnabled());
        assertEquals("订单已结束，无法发送消息", input.getHint().toString());
    }

    @Test
    public void adminChatAlwaysEditableWeeklyFaqNoComplaint() throws Exception {
        loginUser();
        ChatActivity a = open("admin");
        // The admin chat has status 0 and stays editable, shows no chart button and offers no
        // birthday item.
        assertEquals(0, frag(a).chatStatus);
        assertTrue(edits(view(a, R.id.input_menu)).get(0).isEnabled());
        assertEquals(View.GONE, view(a, R.id.paipan).getVisibility());
        assertEquals("快捷回复\n赞赏\n", menu(a));
        View panel = view(a, R.id.autoReply);
        // The FAQ shows on opening; once closed it stays hidden on resume until weekTime is more
        // than seven days old, here eight.
        assertTrue(panel.isShown() && texts(panel).contains("如何下单？"));
        click(find(panel, "关闭"));
        resume(a);
        assertEquals(View.GONE, panel.getVisibility());
        BasePreferences.setLongValue("weekTime", System.currentTimeMillis() - 8L * 24 * 3600 * 1000);
        resume(a);
        assertEquals(View.VISIBLE, panel.getVisibility());

        // Contact details sent to admin raise no complaint either.
        type(a, "加我微信 abc12345");
        noComplaint();
    }

    @Test
    public void userMenuQuickReplyTipAndBirthday() throws Exception {
        loginUser();
        ChatActivity a = open("M2001");
        assertEquals("快捷回复\n赞赏\n修改生日\n", menu(a));
        menuItem(a, "快捷回复");
        // Picks the second quick reply; pressing yes sends it to the master as text.
        alert().getListView().performItemClick(null, 1, 1);
        press(YES);
        assertEquals("稍等，我看一下您的信息。", body(last("m2001")));

        menuItem(a, "赞赏");
        List<EditText> fields = edits(alert().getWindow().getDecorView());
        fields.get(0).setText("8.8");
        fields.get(1).setText("谢谢大师");
        press(YES);
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        String doid = started(a, PayActivity.class).getStringExtra("doid");
        // Tipping 8.8 adds a fourth order, index 3, with the amount written to two decimals as
        // 8.80 and the master's id, and its DOID is passed to PayActivity.
        JsonObject order = server.state().getAsJsonArray("orders").get(3).getAsJsonObject();
        assertEquals(order.get("DOID").getAsString(), doid);
        assertEquals("8.80", order.get("Amount").getAsString());
        assertEquals("M2001", order.get("MUID").getAsString());

        menuItem(a, "修改生日");
        ShadowActivity.IntentForResult edit = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(UpdateBirthday.class.getName(), edit.intent.getComponent().getClassName());
        // Masks to the low 16 bits, since a request started from a fragment carries the fragment's
        // index in the upper bits of the activity's request code.
        assertEquals(1111, edit.requestCode & 0xffff);
        assertEquals("D1", ((QuickAccessBean.Oinfo) edit.intent.getSerializableExtra("KEY")).getDOID());
    }

    @Test
    public void masterInviteTaggedOnceWithOrderAndVisitor() throws Exception {
        loginMaster();
        ChatActivity a = open("U1001");
        // A master's menu offers 邀请评价 instead of 赞赏; in the admin chat only 快捷回复 remains.
        assertEquals("快捷回复\n邀请评价\n修改生日\n", menu(a));
        menuItem(a, "邀请评价");
        EMMessage invite = last("u1001");
        assertEquals(INVITE, body(invite));
        // The invitation carries request=true, uType 2, the order id and the master's visitor
        // data; the later plain text has no request flag.
        assertTrue(invite.getBooleanAttribute("request", false));
        assertEquals("2", invite.getStringAttribute("uType", null));
        assertEquals("D1", invite.getStringAttribute("orderid", null));
        assertEquals("玄机大师 13800000002 大师", visitor(invite, "userNickname", "phone", "description"));
        type(a, "好的");
        assertFalse(last("u1001").getBooleanAttribute("request", false));
        click(find(view(a, R.id.message_list), INVITE));
        // Clicking a message bubble opens a dialog showing its text.
        assertEquals(INVITE, text(ShadowDialog.getLatestDialog()).trim());

        assertEquals("快捷回复\n", menu(open("admin")));
    }

    @Test
    public void masterInviteBeforeTheStatusGoesOutWithoutOrder() throws Exception {
        loginMaster();
        // Sends the invitation right after start, without waiting for the status, inside a block
        // synchronized on the server, and expects no orderid on it.
        synchronized (server) {
            menuItem(start("U1001"), "邀请评价");
            assertEquals(INVITE, body(last("u1001")));
            assertNull(last("u1001").getStringAttribute("orderid", null));
        }
    }

    @Test
    public void userComplaintBubbleIncomingInviteAndAvatar() throws Exception {
        loginUser();
        // The stored profile supplies the true name that goes into the visitor data.
        BasePreferences.setStringValue("MINE_DATA", "{\"TrueName\":\"王小明\"}");
        ChatActivity a = open("M2001");
        waitUntil(() -> "玄机大师".equals(title(a).getText().toString()));
        type(a, "你好");
        type(a, "加我QQ 12345678");
        // Only the second text, the one with contact details, is recorded as a complaint.
        waitUntil(() -> server.complaints.size() == 1);
        assertEquals("加我QQ 12345678", server.complaints.get(0).get("content").getAsString());
        // A user's message carries no uType attribute.
        assertNull(last("m2001").getStringAttribute("uType", null));
        assertEquals("小明 王小明 用户", visitor(last("m2001"), "userNickname", "trueName", "description"));
        click(find(view(a, R.id.message_list), "你好"));
        assertEquals("你好", text(ShadowDialog.getLatestDialog()).trim());

        // Delivers an invitation as if received from the master; it is listed under the sender id
        // and prompts for a review.
        EMMessage invite = EMMessage.createTxtReceiveMessage(INVITE, "m2001");
        invite.setAttribute("request", true);
        invite.setAttribute("masterId", "M2001");
        EMClient.getInstance().chatManager().receiveMessage(invite);
        assertTrue(texts(view(a, R.id.message_list)).contains("m2001\n" + INVITE));
        assertTrue(text(alert()).contains("玄机大师大师邀请您对他的服务进行评价"));
        press(AlertDialog.BUTTON_NEGATIVE);
        // Declining sends a fixed reply back to the master.
        assertEquals("暂不评价，还想再聊几句~", body(last("m2001")));
        click(find(view(a, R.id.message_list), INVITE));
        press(YES);
        // Clicking the invitation again and accepting opens the order list at position 1.
        assertEquals(1, started(a, MyOrderList.class).getIntExtra("position", 0));
        // Tapping the sender id opens the master's detail page, keyed by the id in upper case.
        click(find(view(a, R.id.message_list), "m2001"));
        assertEquals("M2001", started(a, MasterDetail.class).getStringExtra("KEY"));
    }
}

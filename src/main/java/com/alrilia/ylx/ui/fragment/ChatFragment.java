/*
 * Runs a chat screen on top of EaseChatFragment and ties its input, menus and outgoing messages to
 * a chat-status response from the server. Each onResume calls checkIsChat, which stores the
 * response in bean. That response then drives whether the input is editable, the FAQ panel, the
 * quick-reply list, the birthday and URL buttons, and the order id put on a master's outgoing
 * messages. registerEvent installs a helper that adds attributes to every outgoing message and
 * handles avatar and bubble clicks. createMenu adds extend-menu items that depend on the user's
 * role and on whether the peer is "admin". All text goes out through the overridden
 * sendTextMessage, and any message marked with the "request" attribute makes a non-master see the
 * evaluation dialog.
 */
package com.alrilia.ylx.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.code19.library.GsonUtil;
import com.code19.library.SystemUtils;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.alrilia.ylx.R;
import com.alrilia.ylx.base.BaseBean;
import com.alrilia.ylx.base.BasePreferences;
import com.alrilia.ylx.bean.AlertPersonBean;
import com.alrilia.ylx.bean.LoginBean;
import com.alrilia.ylx.bean.OrdersBean;
import com.alrilia.ylx.bean.Profile;
import com.alrilia.ylx.bean.QuickAccessBean;
import com.alrilia.ylx.bean.SendMoneyBean;
import com.alrilia.ylx.callback.HttpCallback;
import com.alrilia.ylx.dialog.AlertPersonDialog;
import com.alrilia.ylx.dialog.ChatMessageShowDialog;
import com.alrilia.ylx.dialog.SendMoney;
import com.alrilia.ylx.ui.activity.MasterDetail;
import com.alrilia.ylx.ui.activity.MyOrderList;
import com.alrilia.ylx.ui.activity.MyWebViewActivity;
import com.alrilia.ylx.ui.activity.PayActivity;
import com.alrilia.ylx.ui.activity.UpdateBirthday;
import com.alrilia.ylx.utils.FiltrationUtils;
import com.alrilia.ylx.utils.UserHelp;
import com.alrilia.ylx.view.AutoReply;
import com.alrilia.ylx.view.CustomTypefaceTextView;
import com.alrilia.ylx.view.MoveImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import src.com.hyphenate.easeui.ui.EaseChatFragment;
import src.com.hyphenate.easeui.widget.EaseChatExtendMenu;
import src.com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

/**
 * 聊天页面
 */
public class ChatFragment extends EaseChatFragment {
    /**
     * Stays -1 until the first status response arrives, then holds the number parsed from
     * bean.getData(); a value above zero means the input is enabled.
     */
    public int chatStatus = -1;// 聊天状态
    /**
     * One-shot flag set by the invite menu item just before it sends its text;
     * onSetMessageAttributes marks that next outgoing message with "request" = true and then
     * clears the flag, so only the invite text carries the mark.
     */
    protected boolean
            isRequest;//请求评价
    /**
     * 订单是否已结束
     */
    public boolean isOrderFinish = true;
    /**
     * Latest status response; it is null until the first checkIsChat success, and every click
     * handler and the attribute hook check it before use.
     */
    private QuickAccessBean bean;
    /**
     * Quick-reply strings taken from bean.getReply(); the quick-reply menu item does nothing while
     * this is null or empty.
     */
    private List<String> list;
    private AutoReply autoReply;
    private MoveImageView wenhao;// 问号按钮
    private ImageView paipan;// 命盘按钮

    /**
     * The three setup calls run after super and read the inherited inputMenu and toChatUsername,
     * and initView2 also needs getView() to be non-null by this point.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        registerEvent();
        createMenu();
        initView2();
    }

    /**
     * Fades and shrinks wenhao to nothing over 500 ms; showAnswerButton below reverses the same
     * animation back to full alpha and scale.
     */
    private void hideAnswerButton() {
        wenhao.animate().setDuration(500).alpha(0).scaleX(0).scaleY(0).start();
    }

    private void showAnswerButton() {
        wenhao.animate().setDuration(500).alpha(1).scaleX(1).scaleY(1).start();
    }

    /**
     * One week in milliseconds: 7*24*60*60*1000 = 604,800,000, which fits in an int; checkIsChat
     * compares elapsed time against it so the FAQ panel opens on its own at most once per week.
     */
    private int weekTime = 7 * 24 * 60 * 60 * 1000;

    /**
     * Binds the panel and the two buttons; closing the autoReply panel brings wenhao back, so the
     * panel and the button are never shown together.
     */
    private void initView2() {
        autoReply = getView().findViewById(R.id.autoReply);
        autoReply.setOnCloseListener(new AutoReply.OnClose() {
            @Override
            public void onClose() {
                showAnswerButton();
            }
        });
        wenhao = getView().findViewById(R.id.wenhao);
        paipan = getView().findViewById(R.id.paipan);
        // This check ignores case, so a peer named "Admin" also hides paipan.
        if ("admin".equals(toChatUsername.toLowerCase())) {
            paipan.setVisibility(View.GONE);
        }
        paipan.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button only works once a status response with getOinfo() has
                        // arrived; it opens MyWebViewActivity with getBaziURL() as the "url" extra
                        // and shows a toast before then.
                        if (bean != null && bean.getOinfo() != null) {
                            startActivity(new Intent(activity, MyWebViewActivity.class).putExtra(
                                    "url",
                                    bean.getOinfo().getBaziURL()));
                        } else {
                            showToast("数据未获取到");
                        }
                    }
                });
        wenhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the panel: while it is GONE it loads the FAQ list, shows it and hides
                // the button; otherwise it hides it. Clicks before the first response are ignored.
                if (bean != null) {
                    if (autoReply.getVisibility() == View.GONE) {
                        autoReply.setData(bean.getFaq());
                        autoReply.show();
                        hideAnswerButton();
                    } else {
                        autoReply.hide();
                    }
                }
            }
        });
        // This match is case-sensitive, so for any peer other than exactly "admin" the panel
        // starts out GONE.
        if (!toChatUsername.equals("admin")) {
            autoReply.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Locks editing until the server answers, then posts uid, token and muid (the peer name) and
     * applies the result on success.
     */
    private void checkIsChat() {
        inputMenu.setEditEnabled(false);
        Map<String, String> map = new HashMap<>();
        map.put("uid", UserHelp.getUid());
        map.put("token", UserHelp.getToken());
        map.put("muid", toChatUsername);
        Call<QuickAccessBean> call = apiService.checkIsChat(map);
        executeHttp(call, new HttpCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                super.onSuccess(baseBean);
                bean = (QuickAccessBean) baseBean;
                Log.e("checkIsChat", GsonUtil.objectToJson(bean));
                // Auto-opens the FAQ panel for the admin peer only when a stored "weekTime" of -1
                // is read or more than a week has passed. Example: stored at T, now T +
                // 605,000,000 gives a gap above 604,800,000, so the panel opens and T is replaced
                // with the current time.
                if (toChatUsername.equals(
                        "admin") && bean.getFaq() != null && bean.getFaq().size() > 0) {
                    long oldTime = BasePreferences.getLongValue("weekTime");
                    if (oldTime == -1 || (System.currentTimeMillis() - oldTime) > weekTime) {
                        BasePreferences.setLongValue("weekTime", System.currentTimeMillis());
                        autoReply.setData(bean.getFaq());
                        hideAnswerButton();
                        autoReply.show();
                    }
                }
                // getData() is expected to be a numeric string: "2" enables the input with the
                // default hint, while "0" disables it and shows the server's getMsg() as the hint.
                chatStatus = Integer.valueOf((String) bean.getData());
                if (chatStatus > 0) {
                    inputMenu.setEditEnabled(true);
                    inputMenu.setInputHint("请输入要发送的文本");
                    isOrderFinish = false;
                } else {
                    inputMenu.setEditEnabled(false);
                    inputMenu.setInputHint(bean.getMsg());
                    isOrderFinish = true;
                }
                // Runs after the status branch so that the admin peer can always type, whatever
                // the status; isOrderFinish still follows the status.
                if ("admin".equalsIgnoreCase(toChatUsername)) {
                    inputMenu.setEditEnabled(true);
                    inputMenu.setInputHint("请输入要发送的文本");
                }
                inputMenu.setClickable(false);
                list = bean.getReply();
                // getView() can be null if the response arrives after the view is gone, so the
                // hint is only shown while the view still exists.
                if (!TextUtils.isEmpty(bean.getHint()) && getView() != null) {
                    CustomTypefaceTextView hint = getView().findViewById(
                            R.id.hint
                    );
                    if (hint != null) {
                        hint.setVisibility(View.VISIBLE);
                        hint.setText(bean.getHint());
                    }
                }
            }
        });
    }

    // 选择快捷回复
    private void popSelectProblem(List<String> list) {
        AlertPersonDialog dialog = new AlertPersonDialog(activity);
        AlertPersonBean.MasterBean bean;
        List<AlertPersonBean.MasterBean> replies = new ArrayList<AlertPersonBean.MasterBean>();
        for (int i = 0; i < list.size(); i++) {
            bean = new AlertPersonBean.MasterBean();
            bean.setUID(String.valueOf(i));
            bean.setByName(list.get(i));
            replies.add(bean);
        }
        dialog.setCancel(true);
        dialog.setMaxAlert("最多可选择1个快捷恢复");
        dialog.setMaxSize(1);
        dialog.setTitle("快捷回复");
        dialog.setData(replies, null);
        dialog.setOnProblemSelect(
                new AlertPersonDialog.OnProblemSelect() {
                    @Override
                    public void OnProblemSelect(
                            List<AlertPersonBean.MasterBean> selectBeanList, StringBuilder builder
                    ) {
                        // The chosen names are joined and sent through the overridden
                        // sendTextMessage, so quick replies get the same content check as typed
                        // text; an empty selection sends nothing.
                        if (selectBeanList != null && (selectBeanList.size() != 0)) {
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < selectBeanList.size(); i++) {
                                sb.append(selectBeanList.get(i).getByName());
                            }
                            sendTextMessage(sb.toString());
                        }
                    }
                });
        dialog.show();
    }

    /**
     * Quick reply is always registered. Invite is added only for a master whose peer is not
     * exactly "admin", and the tip item only for a user. The birthday item is added for any peer
     * other than admin, ignoring case.
     */
    private void createMenu() {
        inputMenu.registerExtendMenuItem(
                "快捷回复", R.mipmap.quick_, 10, new EaseChatExtendMenu.EaseChatExtendMenuItemClickListener() {
                    @Override
                    public void onClick(int itemId, View view) {
                        if (list != null && list.size() > 0) {
                            popSelectProblem(list);
                        }
                    }
                }
        );
        if (UserHelp.isMaster() && !"admin".equals(toChatUsername)) {
            inputMenu.registerExtendMenuItem(
                    "邀请评价", R.mipmap.request_access, 10, new EaseChatExtendMenu.EaseChatExtendMenuItemClickListener() {
                        @Override
                        public void onClick(int itemId, View view) {
                            isRequest = true;
                            sendTextMessage("请对我的服务进行评价并晒单（点击进行评价）");

                        }
                    }
            );
        }
        if (UserHelp.isUser()) {
            inputMenu.registerExtendMenuItem(
                    "赞赏",
                    R.mipmap.zanshang, 10, new EaseChatExtendMenu.EaseChatExtendMenuItemClickListener() {
                        @Override
                        public void onClick(int itemId, View view) {
                            // The tip dialog collects an amount and a note, which are posted with
                            // the peer name in upper case; on success PayActivity opens with the
                            // DOID of the returned order.
                            SendMoney sendMoney = new SendMoney(activity);
                            sendMoney.setOnScoreLogClickListener(
                                    new SendMoney.OnScoreLogClickListener() {
                                        @Override
                                        public void onClick(SendMoneyBean bean) {
                                            Map<String, String> map = new HashMap<>();
                                            map.put("uid", UserHelp.getUid());
                                            map.put("token", UserHelp.getToken());
                                            map.put("muid", toChatUsername.toUpperCase());
                                            map.put("amount", bean.getMoney());
                                            map.put("content", bean.getContent());
                                            Call<BaseBean<OrdersBean>> call = apiService.sendMoney(map);
                                            executeHttp(call, new HttpCallback() {
                                                @Override
                                                public void onSuccess(BaseBean baseBean) {
                                                    super.onSuccess(baseBean);
                                                    OrdersBean bean = (OrdersBean) baseBean.getData();
                                                    startActivity(new Intent(activity, PayActivity.class)
                                                            .putExtra("doid", bean.getDOID()));
                                                }
                                            });
                                        }
                                    });
                            sendMoney.show();
                        }
                    }
            );
        }
        if (!"admin".equals(toChatUsername.toLowerCase())) { // 普通人工聊天
            inputMenu.registerExtendMenuItem(
                    "修改生日",
                    R.mipmap.update_sr, 10, new EaseChatExtendMenu.EaseChatExtendMenuItemClickListener() {
                        @Override
                        public void onClick(int itemId, View view) {
                            // Editing the birthday needs getOinfo() from the status response,
                            // which is passed as "KEY" with request code 1111; before the response
                            // arrives only a toast is shown.
                            if (bean != null && bean.getOinfo() != null) {
                                Intent intent = new Intent(activity, UpdateBirthday.class);
                                intent.putExtra("KEY", bean.getOinfo());
                                startActivityForResult(intent, 1111);

                            } else {
                                showToast("数据未获取到");
                            }
                        }
                    }
            );
        }
    }

    /**
     * The helper's hooks run per message: onSetMessageAttributes for each outgoing message and the
     * click callbacks for each tap.
     */
    private void registerEvent() {
        setChatFragmentListener(
                new EaseChatFragmentHelper() {

                    @Override
                    public void onSetMessageAttributes(EMMessage message) {
                        // Consumes the one-shot invite flag so that only the message sent right
                        // after the invite click is marked.
                        if (isRequest) {
                            message.setAttribute("request", true);
                            isRequest = false;
                        }
                        if (UserHelp.isMaster()) {
                            message.setAttribute("uType", UserHelp.getUtype());
                            // Master messages carry the order id from the latest status response
                            // held in bean, once that has arrived.
                            if (bean != null) {
                                // getDoid() is converted to a String before it is stored, so
                                // receivers read "orderid" as a string attribute.
                                message.setAttribute("orderid", String.valueOf(bean.getDoid()));
                            }
                        }
                        // Runs for every outgoing message from any role, adding the sender's
                        // profile under the "weichat" attribute.
                        setUserInfoAttribute(message);

                    }

                    @Override
                    public void onEnterToChatDetails() {

                    }

                    @Override
                    public void onAvatarClick(String username, EMMessage emMessage) {
                        // Only messages that carry a non-empty "masterId" attribute open
                        // MasterDetail; for others, avatar taps do nothing.
                        String uid = emMessage.getStringAttribute("masterId", "");
                        if (! TextUtils.isEmpty(uid)) {
                            Intent intent = new Intent(getActivity(), MasterDetail.class);
                            intent.putExtra("KEY", uid);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onAvatarLongClick(String username) {

                    }

                    @Override
                    public boolean onMessageBubbleClick(EMMessage message) {
                        // Returns true when this code handled the tap. A "request" message tapped
                        // by a non-master opens the evaluation dialog, and a text message shows
                        // its full text. Any exception, a non-text body or another message type
                        // returns false, leaving the tap to the caller.
                        boolean handled = true;
                        Log.e("message.getType()", "" + message.getType());
                        if (! UserHelp.isMaster() && message.getBooleanAttribute("request", false)) {
                            showAccess();
                        } else if (message.getType() == EMMessage.Type.TXT) {
                            try {
                                // The text dialog is created on first use and reused for later
                                // taps.
                                if (dialog == null) {
                                    dialog = new ChatMessageShowDialog(activity);
                                }
                                if (message.getBody() instanceof EMTextMessageBody) {
                                    EMTextMessageBody body = (EMTextMessageBody) message.getBody();
                                    dialog.setText(body.getMessage());
                                    dialog.show();
                                }
                            } catch (Exception e) {
                                handled = false;
                            }
                        } else {
                            handled = false;
                        }
                        return handled;
                    }

                    @Override
                    public void onMessageBubbleLongClick(EMMessage message) {

                    }

                    @Override
                    public boolean onExtendMenuItemClick(int itemId, View view) {
                        return false;
                    }

                    @Override
                    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
                        return null;
                    }
                }
        );
    }

    /**
     * The local isRequest hides the field of the same name; only the incoming message's "request"
     * attribute is checked, and only non-masters are prompted.
     */
    @Override
    public void onMessage(EMMessage emMessage) {
        boolean isRequest = emMessage.getBooleanAttribute("request", false);
        if (isRequest && ! UserHelp.isMaster()) {
            showAccess();
        }
    }

    @Override
    public void sendMessage(EMMessage emMessage) {
        super.sendMessage(emMessage);
    }

    /**
     * When FiltrationUtils.isQQorWechat returns true and neither the peer nor the own uid is
     * "admin", the content is posted to upComplain without a loading indicator and with an empty
     * callback. The message is then sent in every case.
     */
    @Override
    public void sendTextMessage(String content) {
        if (FiltrationUtils.isQQorWechat(
                content
        ) && ! "admin".equals(toChatUsername.toLowerCase()) && ! "admin".equals(UserHelp.getUid())) {
            Map<String, String> map = new HashMap<>();
            map.put("uid", UserHelp.getUid());
            map.put("token", UserHelp.getToken());
            map.put("muid", toChatUsername);
            map.put("content", content);
            Call<BaseBean<String>> call = apiService.upComplain(map);
            executeHttpNoLoading(call, new HttpCallback() {});
        }
        super.sendTextMessage(content);
    }

    // 需要评价
    private void showAccess() {
        String masterNick = "";
        if (! TextUtils.isEmpty(UserHelp.getNickName(toChatUsername))) {
            masterNick = UserHelp.getNickName(toChatUsername);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage(masterNick + "大师邀请您对他的服务进行评价");
        builder.setPositiveButton(
                "欣然前往", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(getActivity(), MyOrderList.class);
                        intent.putExtra("position", 1);
                        startActivity(intent);

                    }
                }
        );
        builder.setNegativeButton(
                "我还有话说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        sendTextMessage("暂不评价，还想再聊几句~");
                    }
                }
        );
        builder.create().show();
    }

    /**
     * set the user info as the message attribute
     */
    private void setUserInfoAttribute(EMMessage msg) {
        if (msg == null) {
            return;
        }
        JSONObject weichat = getWeichatJSONObject(msg);
        try {
            LoginBean bean = UserHelp.getUserInfo();
            if (bean != null && bean.getList() != null && bean.getList().getNickName() != null) {
                String userNickname = bean.getList().getNickName();
                String trueName = "<null>";
                String profileData = BasePreferences.getStringValue("MINE_DATA");
                Profile profile = (Profile) GsonUtil.jsonToBean(profileData, Profile.class);
                if (profile != null) {
                    if (TextUtils.isEmpty(profile.getTrueName())) {
                        trueName = userNickname;
                    } else {
                        trueName = profile.getTrueName();
                    }
                }
                JSONObject userJson = new JSONObject();
                userJson.put("userNickname", userNickname);
                userJson.put("trueName", trueName);
                // The "qq" field holds the platform and app version, e.g. "Android--" followed by
                // the version name.
                userJson.put("qq", "Android--" + SystemUtils.getAppVersionName(getActivity()));
                userJson.put("phone", bean.getList().getCellPhone());
                userJson.put("companyName", "高人汇");
                userJson.put("description", UserHelp.isMaster() ? "大师" : "用户");
                weichat.put("visitor", userJson);
                msg.setAttribute("weichat", weichat);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取weichat參數
     */
    private JSONObject getWeichatJSONObject(EMMessage msg) {
        JSONObject weichat = null;
        try {
            String weiChatStr = msg.getStringAttribute("weichat", null);
            if (weiChatStr == null) {
                weichat = new JSONObject();
            } else {
                weichat = new JSONObject(weiChatStr);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return weichat;
    }

    /**
     * The status is checked on every resume, so bean, the hints and the editable state are
     * refreshed after coming back from screens such as PayActivity or UpdateBirthday.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 检查聊天状态
        checkIsChat();
    }

    /**
     * Shared text dialog, created on the first text-bubble tap and reused afterwards.
     */
    private ChatMessageShowDialog dialog;
}

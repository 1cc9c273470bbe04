/*
 * Chat screen for one master, whose uid comes from the starting intent. Views are bound by
 * ButterKnife after the layout is set; the public handlers toggle panes, input modes and menus,
 * open the master's page, share, and start a tip. Text the user sends goes to the chat SDK and is
 * also appended to sentMessages, which the inline adapter shows in mUserList. A tip runs from the
 * SendMoney dialog through the sendMoney request to PayActivity with the new order's id.
 */
package com.alrilia.ylx.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrilia.ylx.R;
import com.alrilia.ylx.base.BaseActivity;
import com.alrilia.ylx.base.BaseBean;
import com.alrilia.ylx.bean.OrdersBean;
import com.alrilia.ylx.bean.SendMoneyBean;
import com.alrilia.ylx.bean.ShareParamsBean;
import com.alrilia.ylx.bean.SystemData;
import com.alrilia.ylx.callback.HttpCallback;
import com.alrilia.ylx.dialog.SendMoney;
import com.alrilia.ylx.utils.ShareUtils;
import com.alrilia.ylx.utils.UserHelp;
import com.alrilia.ylx.view.CommonRefreshView;
import com.alrilia.ylx.view.CustomTypefaceEditText;
import com.alrilia.ylx.view.CustomTypefaceTextView;
import com.alrilia.ylx.view.MyCustomToolbar;
import com.alrilia.ylx.view.MyLYButton;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A master's class chat; the master's uid comes under "KEY". Two panes (the master's talk and the
 * users' chat), a user card, a text field or a record button, and the tip and share actions.
 */
public class MasterClassChatActivity extends BaseActivity {
    /**
     * Package-private views assigned by ButterKnife.bind in onActivityCreate; they are null until
     * that call, so any code that reads them must run after it.
     */
    LinearLayout bottomLayout;
    View recordingLayout;
    MyLYButton myLYButton;
    RecyclerView mUserList;
    CommonRefreshView oneScrollView;
    CommonRefreshView twoScrollView;
    ImageView imageView;
    RelativeLayout rootView;
    CustomTypefaceEditText masterClassChatEditText;
    LinearLayout userBottomMenuLayout;
    View userChatButton;
    TextView userChat_tv;
    View sendMessageLayout;
    ImageView userHeader;
    View userHeaderLayout;
    CustomTypefaceTextView userHeaderName;
    ImageView masterHeader;
    CustomTypefaceTextView masterName;
    CustomTypefaceTextView lookNum;
    View masterExtra;

    /**
     * The one uid read at creation feeds the name lookup, the chat recipient, the MasterDetail
     * extra and the tip's muid.
     */
    private String masterUid;
    /**
     * Texts sent from this activity instance, in send order; it backs mUserList's adapter and
     * starts empty again when the activity is recreated.
     */
    private final List<String> sentMessages = new ArrayList<>();

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_master_class_chat);
        ButterKnife.bind(this);
        masterUid = getIntent().getStringExtra("KEY");
        String nickName = UserHelp.getNickName(masterUid);
        // TextUtils.isEmpty covers null and "", so a missing nick name falls back to the raw uid.
        masterName.setText(TextUtils.isEmpty(nickName) ? masterUid : nickName);
        userHeaderName.setText(UserHelp.getNickName(UserHelp.getUid()));
        mUserList.setLayoutManager(new LinearLayoutManager(this));
        // Inline adapter: one row per entry of sentMessages, each a bare TextView with no view
        // types.
        mUserList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The empty anonymous subclass is needed because RecyclerView.ViewHolder is
                // abstract.
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(sentMessages.get(position));
            }

            @Override
            public int getItemCount() {
                return sentMessages.size();
            }
        });
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        toolbar.setVisibility(View.GONE);
    }

    public void onClose() {
        finish();
    }

    public void onMasterHeaderClick() {
        // Passes the same uid under "KEY" to the master's page.
        startActivity(new Intent(this, MasterDetail.class).putExtra("KEY", masterUid));
    }

    /**
     * The tip: SendMoney, then orders_add_admire makes the order, which PayActivity pays.
     */
    public void onShangClick() {
        SendMoney sendMoney = new SendMoney(this);
        sendMoney.setOnScoreLogClickListener(new SendMoney.OnScoreLogClickListener() {
            @Override
            public void onClick(SendMoneyBean bean) {
                // Built fresh for each confirmed tip: uid and token from UserHelp identify the
                // payer, while amount and content come straight from the dialog's bean.
                Map<String, String> map = new HashMap<>();
                map.put("uid", UserHelp.getUid());
                map.put("token", UserHelp.getToken());
                // The master's uid goes upper-cased here, while the chat message and MasterDetail
                // get it unchanged.
                map.put("muid", masterUid.toUpperCase());
                map.put("amount", bean.getMoney());
                map.put("content", bean.getContent());
                executeHttp(apiService.sendMoney(map), new HttpCallback<OrdersBean>() {
                    @Override
                    public void onSuccess(BaseBean<OrdersBean> response) {
                        // Only the new order's DOID is passed on, as "doid"; mContext is used
                        // because inside the callback this is the callback object.
                        startActivity(new Intent(mContext, PayActivity.class).putExtra("doid", response.getData().getDOID()));
                    }
                });
            }
        });
        // The listener is set before show(), so a confirm in the dialog reaches it.
        sendMoney.show();
    }

    public void onChatShare() {
        ShareParamsBean shareBean = new ShareParamsBean("class");
        SystemData data = UserHelp.getSystemData();
        // Uses whatever the name view shows at that moment, the nick name or the uid fallback.
        shareBean.setTitle(masterName.getText().toString());
        shareBean.setContent(data.getShare_Description());
        shareBean.setShareUrl(data.getShare_URL());
        ShareUtils.getInstance().showShare(this, shareBean, null);
    }

    public void onSendMessageClick() {
        String text = masterClassChatEditText.getText().toString();
        // Whitespace-only input is rejected, yet the text sent is the untrimmed original.
        if (TextUtils.isEmpty(text.trim())) {
            showToast("输入内容不可为空！");
            return;
        }
        // The message is sent to masterUid and added to the list straight after, without waiting
        // for the send's result.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, masterUid));
        sentMessages.add(text);
        // The index matches the append above: the third message sent is inserted at position 2.
        mUserList.getAdapter().notifyItemInserted(sentMessages.size() - 1);
        // Cleared only after a send, so rejected input stays in the field.
        masterClassChatEditText.setText("");
    }

    /**
     * Switches between typing and recording.
     */
    public void onRecordingLayoutClick() {
        // The edit text's visibility alone holds the mode: visible means typing, so a click hides
        // it and shows the record button, and the next click reverses that.
        boolean typing = masterClassChatEditText.getVisibility() == View.VISIBLE;
        masterClassChatEditText.setVisibility(typing ? View.GONE : View.VISIBLE);
        myLYButton.setVisibility(typing ? View.VISIBLE : View.GONE);
    }

    /**
     * Switches between the master's talk and the users' chat.
     */
    public void onUserChatButtonClick() {
        // A visible oneScrollView means the master pane is showing; the two panes swap and the
        // button text is chosen from which pane showed before the click.
        boolean master = oneScrollView.getVisibility() == View.VISIBLE;
        oneScrollView.setVisibility(master ? View.GONE : View.VISIBLE);
        twoScrollView.setVisibility(master ? View.VISIBLE : View.GONE);
        userChat_tv.setText(master ? "学员互动" : "大师讲课");
    }

    public void onMasterExtra() {
        // Each call flips the menu between shown and hidden.
        userBottomMenuLayout.setVisibility(userBottomMenuLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void onUserHeaderLayout() {
        // Hides the user card; no code in this activity shows it again.
        userHeaderLayout.setVisibility(View.GONE);
    }
}

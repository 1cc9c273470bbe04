/*
 * Stand-in for the chat UI kit's chat fragment (src.com.hyphenate.easeui; not served): the
 * conversation with the user under the "userId" argument, one row a message (sender over text),
 * and the input menu. Sending lets the helper set attributes, then hands the message to the chat
 * service; a message from the peer calls onMessage and joins the list.
 */
package src.com.hyphenate.easeui.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrilia.ylx.R;
import com.alrilia.ylx.base.BaseFragment;
import com.alrilia.ylx.view.MyCustomToolbar;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageListener;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.List;

import src.com.hyphenate.easeui.widget.EaseChatInputMenu;
import src.com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

public class EaseChatFragment extends BaseFragment implements EMMessageListener {
    public interface EaseChatFragmentHelper {
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(String username, EMMessage message);

        void onAvatarLongClick(String username);

        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    protected String toChatUsername;
    protected EaseChatInputMenu inputMenu;
    private EaseChatFragmentHelper chatFragmentHelper;
    private LinearLayout messageList;

    @Override
    protected View onCreateV(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_chat, container, false);
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        // the hosting activity's toolbar is the chat's
        toolbar.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        toChatUsername = getArguments().getString("userId");
        View view = super.onCreateView(inflater, container, savedInstanceState);
        messageList = (LinearLayout) view.findViewById(R.id.message_list);
        inputMenu = (EaseChatInputMenu) view.findViewById(R.id.input_menu);
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                sendTextMessage(content);
            }
        });
        for (EMMessage message : EMClient.getInstance().chatManager().getMessages(toChatUsername)) {
            addRow(message);
        }
        return view;
    }

    public void setChatFragmentListener(EaseChatFragmentHelper helper) {
        this.chatFragmentHelper = helper;
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            if (toChatUsername.equalsIgnoreCase(message.getFrom())) {
                onMessage(message);
                addRow(message);
            }
        }
    }

    /**
     * A message of this conversation arrived.
     */
    public void onMessage(EMMessage message) {
    }

    public void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    public void sendMessage(EMMessage message) {
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        addRow(message);
    }

    /**
     * Each message is drawn as a plain row: the sender's id (or 我 for the local user) above the
     * text. Only the sender and the text respond to taps. The kit draws avatar rows and also
     * reports long presses through the helper; this stub never calls onAvatarLongClick or
     * onMessageBubbleLongClick, and it never asks for a custom row provider.
     */
    private void addRow(final EMMessage message) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(16, 8, 16, 8);
        TextView sender = new TextView(getContext());
        sender.setText(message.getFrom() == null ? "我" : message.getFrom());
        sender.setTextColor(Color.GRAY);
        sender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onAvatarClick(message.getFrom(), message);
                }
            }
        });
        row.addView(sender);
        TextView bubble = new TextView(getContext());
        bubble.setText(((EMTextMessageBody) message.getBody()).getMessage());
        bubble.setTextColor(Color.BLACK);
        bubble.setBackgroundColor(message.getFrom() == null ? Color.parseColor("#e8dccf") : Color.WHITE);
        bubble.setPadding(16, 8, 16, 8);
        bubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onMessageBubbleClick(message);
                }
            }
        });
        row.addView(bubble);
        messageList.addView(row);
    }
}

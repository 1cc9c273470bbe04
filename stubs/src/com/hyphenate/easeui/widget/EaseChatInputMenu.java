/*
 * Stand-in for the chat UI kit's input menu: a text field with a send button, and the extend
 * menu under them.
 */
package src.com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class EaseChatInputMenu extends LinearLayout {
    /**
     * The listener has only onSendMessage here; the kit's listener also carries callbacks for big
     * expressions and press-to-speak.
     */
    public interface ChatInputMenuListener {
        void onSendMessage(String content);
    }

    private final EditText editText;
    private final Button sendButton;
    private final EaseChatExtendMenu extendMenu;

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        editText = new EditText(context);
        row.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        sendButton = new Button(context);
        sendButton.setText("发送");
        row.addView(sendButton);
        addView(row);
        extendMenu = new EaseChatExtendMenu(context, null);
        addView(extendMenu);
    }

    /**
     * The send button hands the typed text on, when there is any, and empties the field.
     */
    public void setChatInputMenuListener(final ChatInputMenuListener listener) {
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                if (content.length() > 0) {
                    editText.setText("");
                    listener.onSendMessage(content);
                }
            }
        });
    }

    public void setEditEnabled(boolean enabled) {
        editText.setEnabled(enabled);
        sendButton.setEnabled(enabled);
    }

    public void setInputHint(String hint) {
        editText.setHint(hint);
    }

    public void registerExtendMenuItem(String name, int drawableRes, int itemId, EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener) {
        extendMenu.registerMenuItem(name, drawableRes, itemId, listener);
    }
}

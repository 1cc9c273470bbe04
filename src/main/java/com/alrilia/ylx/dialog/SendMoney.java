/*
 * Builds a two-field AlertDialog in code each time show runs, with a numeric amount and a
 * free-text message. Confirming checks only that the amount is not empty, then passes both values
 * as text in a SendMoneyBean.
 */
package com.alrilia.ylx.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alrilia.ylx.bean.SendMoneyBean;

/**
 * Asks for a tip: an amount (required) and a message; confirming hands both to the listener.
 */
public class SendMoney {
    public interface OnScoreLogClickListener {
        void onClick(SendMoneyBean bean);
    }

    private final Context context;
    private OnScoreLogClickListener listener;

    public SendMoney(Context context) {
        this.context = context;
    }

    public void setOnScoreLogClickListener(OnScoreLogClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        // Fields are created fresh on every show, so nothing typed carries over to the next
        // dialog.
        final EditText amount = new EditText(context);
        amount.setHint("赞赏金额（元）");
        // Digits with a decimal point and no sign, so a negative amount cannot be typed; the value
        // is still text, such as "12.50".
        amount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        final EditText content = new EditText(context);
        content.setHint("想对大师说的话");
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(amount);
        layout.addView(content);
        new AlertDialog.Builder(context)
                .setTitle("赞赏")
                .setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimmed, so an amount made only of spaces counts as empty.
                        String money = amount.getText().toString().trim();
                        if (TextUtils.isEmpty(money)) {
                            // The dialog still closes after this toast, so the user has to open it
                            // again to retry.
                            Toast.makeText(context, "请输入赞赏金额", Toast.LENGTH_SHORT).show();
                        } else if (listener != null) {
                            // The message is passed untrimmed and may be empty; only the amount is
                            // checked.
                            listener.onClick(new SendMoneyBean(money, content.getText().toString()));
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}

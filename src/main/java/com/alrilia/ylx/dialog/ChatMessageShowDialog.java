/*
 * Builds a dialog without a title bar in code: a selectable black TextView with padding inside a
 * ScrollView, closed by tapping the text.
 */
package com.alrilia.ylx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Shows a chat message's whole text; a tap closes it.
 */
public class ChatMessageShowDialog extends Dialog {
    private final TextView textView;

    public ChatMessageShowDialog(Context context) {
        super(context);
        // Must come before setContentView, which is why it runs first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        textView = new TextView(context);
        textView.setTextColor(Color.BLACK);
        // Padding is given in raw pixels, so it looks smaller on denser screens.
        textView.setPadding(32, 32, 32, 32);
        textView.setTextIsSelectable(true);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The scroll view lets a message taller than the screen be read in full.
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(textView);
        setContentView(scrollView);
    }

    public void setText(String text) {
        textView.setText(text);
    }
}

/*
 * Builds the chat's FAQ panel as a vertical layout: a close label on top, then a nested layout
 * that setData refills with one grey label per entry. show and hide only change visibility, and
 * hide also calls the OnClose listener, whether the close label or other code triggered it.
 */
package com.alrilia.ylx.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The chat's FAQ panel: the entries it is given under a close control. Hiding it, by that control
 * or by hide(), tells the OnClose listener.
 */
public class AutoReply extends LinearLayout {
    public interface OnClose {
        void onClose();
    }

    /**
     * Holds only the FAQ labels, so setData can clear them without removing the close control.
     */
    private final LinearLayout entries;
    private OnClose onClose;

    public AutoReply(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#f5f0ea"));
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setTextColor(Color.parseColor("#b09478"));
        close.setPadding(16, 16, 16, 16);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        addView(close);
        entries = new LinearLayout(context);
        entries.setOrientation(VERTICAL);
        addView(entries);
    }

    public void setData(List<String> faq) {
        // Clears first, so repeated calls replace the entries instead of adding to them; a null
        // list leaves the panel with no entries.
        entries.removeAllViews();
        if (faq == null) {
            return;
        }
        for (String entry : faq) {
            TextView text = new TextView(getContext());
            text.setText(entry);
            text.setTextColor(Color.DKGRAY);
            text.setPadding(16, 8, 16, 8);
            entries.addView(text);
        }
    }

    public void setOnCloseListener(OnClose onClose) {
        this.onClose = onClose;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        // The listener runs on every hide call, even when the panel was already gone.
        setVisibility(GONE);
        if (onClose != null) {
            onClose.onClose();
        }
    }
}

package com.alrilia.ylx.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * The sex switch: closed shows 男 on grey, open shows 女 in the theme colour. A tap flips it and
 * tells the listener; open(duration) opens it without telling anyone.
 */
public class MySwitch extends TextView {
    public interface OnSliderListener {
        void onOpen();

        void onClose();
    }

    private boolean isOpen;
    private OnSliderListener listener;

    public MySwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        show();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isOpen = !isOpen;
                show();
                if (listener != null) {
                    if (isOpen) {
                        listener.onOpen();
                    } else {
                        listener.onClose();
                    }
                }
            }
        });
    }

    private void show() {
        setText(isOpen ? "女" : "男");
        setBackgroundColor(isOpen ? Color.parseColor("#b09478") : Color.GRAY);
    }

    /**
     * Opens with a fade of the given length in milliseconds.
     */
    public void open(int duration) {
        isOpen = true;
        show();
        setAlpha(0);
        animate().alpha(1).setDuration(duration).start();
    }

    public void setOnSliderListener(OnSliderListener listener) {
        this.listener = listener;
    }
}

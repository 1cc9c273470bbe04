package com.alrilia.ylx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The hold-to-record button of the class chat.
 */
public class MyLYButton extends Button {
    public MyLYButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

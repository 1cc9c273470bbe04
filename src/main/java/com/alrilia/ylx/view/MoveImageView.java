package com.alrilia.ylx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The floating question-mark button of the chat.
 */
public class MoveImageView extends ImageView {
    public MoveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

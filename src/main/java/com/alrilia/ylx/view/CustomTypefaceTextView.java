/*
 * A TextView that adds nothing to the platform one; it only passes its XML attributes on.
 */
package com.alrilia.ylx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's text label.
 */
public class CustomTypefaceTextView extends TextView {
    public CustomTypefaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * An EditText that adds nothing to the platform one; it only passes its XML attributes on.
 */
package com.alrilia.ylx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The app's text field.
 */
public class CustomTypefaceEditText extends EditText {
    public CustomTypefaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

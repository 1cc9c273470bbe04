/*
 * A clickable TextView whose text accessors take and return a plain String instead of a
 * CharSequence.
 */
package com.alrilia.ylx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A tappable form row that shows one value.
 */
public class PublishInteractionbaView extends TextView {
    public PublishInteractionbaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setText(String text) {
        super.setText(text);
    }

    /**
     * Flattens whatever text is shown, styled or not, into a String.
     */
    public String getText() {
        return super.getText().toString();
    }
}

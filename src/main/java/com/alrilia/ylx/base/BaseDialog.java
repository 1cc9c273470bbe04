/*
 * Base for dialogs without a title bar whose layout, size and view setup come from subclass hooks;
 * onCreate applies them in that order.
 */
package com.alrilia.ylx.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog that sets getContentView() when it is created, fills the width and height as the
 * subclass says, then calls initUI.
 */
public abstract class BaseDialog extends Dialog {
    protected Context context;
    protected Window window;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
        // Captured once in the constructor; onCreate sizes this same window.
        this.window = getWindow();
        // Must run before any content is set, so it sits in the constructor rather than in
        // onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    protected abstract int getContentView();

    protected abstract void initUI();

    protected boolean isFullWidth() {
        return false;
    }

    protected boolean isFullHeight() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        // Sized after the content is set; both dimensions stay WRAP_CONTENT unless a subclass
        // overrides the flags.
        window.setLayout(isFullWidth() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                isFullHeight() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        initUI();
    }
}

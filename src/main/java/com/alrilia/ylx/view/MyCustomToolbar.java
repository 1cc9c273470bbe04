/*
 * Builds a 48dp white title bar in code as a FrameLayout: a square navigation icon at the start,
 * the title centred, a square right image hidden until setRightImage, and a grey line along the
 * bottom. Each setter changes one child and returns the toolbar, so calls chain. getRightImage
 * hands out the right image view for changes the setters do not cover.
 */
package com.alrilia.ylx.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The title bar every screen stands under: navigation icon on the left, title in the middle, an
 * optional image on the right and a bottom line. Its setters chain.
 */
public class MyCustomToolbar extends FrameLayout {
    private final ImageView navigation;
    private final TextView title;
    private final ImageView rightImage;
    private final View bottomLine;

    public MyCustomToolbar(Context context) {
        super(context);
        // The bar height also sizes both icon slots, so the navigation and right images are each
        // height by height.
        int height = dp(48);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
        setBackgroundColor(Color.WHITE);
        navigation = new ImageView(context);
        navigation.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(navigation, new LayoutParams(height, height, Gravity.START | Gravity.CENTER_VERTICAL));
        title = new TextView(context);
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        rightImage = new ImageView(context);
        rightImage.setVisibility(GONE);
        addView(rightImage, new LayoutParams(height, height, Gravity.END | Gravity.CENTER_VERTICAL));
        bottomLine = new View(context);
        bottomLine.setBackgroundColor(Color.LTGRAY);
        // A height of 1 is in pixels, not dp, so the line stays one pixel thick on every screen
        // density.
        addView(bottomLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
    }

    private int dp(int value) {
        // Converts dp to pixels for the current display and truncates; at a density of 3, 48dp
        // becomes 144px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public MyCustomToolbar setTitle(String text) {
        title.setText(text);
        return this;
    }

    public MyCustomToolbar setBottomLine(boolean show) {
        bottomLine.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    /**
     * Takes a colour resource id, not a colour value; it is resolved through the resources before
     * being set.
     */
    public MyCustomToolbar setBackground(int colorRes) {
        setBackgroundColor(getResources().getColor(colorRes));
        return this;
    }

    public MyCustomToolbar setNavigation(OnClickListener listener, int iconRes) {
        navigation.setImageResource(iconRes);
        navigation.setOnClickListener(listener);
        return this;
    }

    public MyCustomToolbar setRightImage(int iconRes, OnClickListener listener) {
        rightImage.setImageResource(iconRes);
        rightImage.setOnClickListener(listener);
        // The right image starts GONE in the constructor, and this is the only method that shows
        // it.
        rightImage.setVisibility(VISIBLE);
        return this;
    }

    public ImageView getRightImage() {
        return rightImage;
    }
}

package com.alrilia.ylx.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrilia.ylx.bean.MainSearchBean;

import java.util.List;

/**
 * Lays its children left to right and starts a new row where one would not fit; createItems
 * fills it with one label a search tag.
 */
public class MyFlexboxLayout extends ViewGroup {
    private final int gap;

    public MyFlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    public void createItems(List<MainSearchBean> list) {
        removeAllViews();
        if (list == null) {
            return;
        }
        for (MainSearchBean bean : list) {
            TextView item = new TextView(getContext());
            item.setText(bean.getName());
            item.setTextColor(Color.DKGRAY);
            item.setBackgroundColor(Color.parseColor("#eeeeee"));
            item.setPadding(gap, gap / 2, gap, gap / 2);
            addView(item);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(placeChildren(width, false), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        placeChildren(r - l, true);
    }

    /**
     * Walks the rows the children make in the given width inside the padding, laying them out
     * when asked; answers the height they take with the padding.
     */
    private int placeChildren(int width, boolean layout) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > width - getPaddingRight()) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            }
            x += child.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        return y + rowHeight + getPaddingBottom();
    }
}

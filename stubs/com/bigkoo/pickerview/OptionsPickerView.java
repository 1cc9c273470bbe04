/*
 * Stand-in for com.bigkoo.pickerview.OptionsPickerView (a picker library not served by any
 * registry): a dialog with two linked wheels, the second showing the items under the first's
 * choice; confirming hands both positions (and 0 for the unused third) to the listener.
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;

public class OptionsPickerView<T> {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3);
    }

    private final Context context;
    private final NumberPicker first;
    private final NumberPicker second;
    private ArrayList<ArrayList<T>> secondItems;
    private boolean cancelable = true;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        this.context = context;
        first = new NumberPicker(context);
        second = new NumberPicker(context);
    }

    /**
     * linkage is not read here, so the second wheel always follows the first wheel's choice; the
     * library links the two wheels only when linkage is true.
     */
    public void setPicker(ArrayList<T> firstItems, ArrayList<ArrayList<T>> secondItems, boolean linkage) {
        this.secondItems = secondItems;
        show(first, firstItems);
        show(second, secondItems.get(0));
        first.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                show(second, OptionsPickerView.this.secondItems.get(newVal));
            }
        });
    }

    private void show(NumberPicker picker, ArrayList<T> items) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(0);
    }

    public void setCyclic(boolean cyclic) {
        first.setWrapSelectorWheel(cyclic);
        second.setWrapSelectorWheel(cyclic);
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(context);
        if (first.getParent() != null) {
            ((LinearLayout) first.getParent()).removeAllViews();
        }
        layout.addView(first, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(second, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        new AlertDialog.Builder(context)
                .setView(layout)
                .setCancelable(cancelable)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onOptionsSelect(first.getValue(), second.getValue(), 0);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}

/*
 * Stand-in for com.bigkoo.pickerview.TimePickerView (a picker library not served by any
 * registry): a dialog with a date and a time picker, limited to the years of setRange;
 * confirming hands the picked moment to the listener.
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    public enum Type {
        ALL
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Context context;
    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private boolean cancelable = true;
    private OnTimeSelectListener listener;

    /**
     * type is not read, so the dialog always shows both date and time, as the library does for
     * Type.ALL, the only value this stub's enum has.
     */
    public TimePickerView(Context context, Type type) {
        this.context = context;
        datePicker = new DatePicker(context);
        datePicker.setCalendarViewShown(false);
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
    }

    public void setRange(int startYear, int endYear) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(startYear, Calendar.JANUARY, 1, 0, 0, 0);
        datePicker.setMinDate(calendar.getTimeInMillis());
        calendar.set(endYear, Calendar.DECEMBER, 31, 23, 59, 59);
        datePicker.setMaxDate(calendar.getTimeInMillis());
    }

    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));
    }

    /**
     * The pickers here stop at the range's ends; they never wrap.
     */
    public void setCyclic(boolean cyclic) {
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (datePicker.getParent() != null) {
            ((LinearLayout) datePicker.getParent()).removeAllViews();
        }
        layout.addView(datePicker);
        layout.addView(timePicker);
        new AlertDialog.Builder(context)
                .setView(layout)
                .setCancelable(cancelable)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                timePicker.getHour(), timePicker.getMinute(), 0);
                        if (listener != null) {
                            listener.onTimeSelect(calendar.getTime());
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}

/*
 * Wraps AlertDialog.Builder.setItems: callers call setData, then show. Names are read from each
 * DialogSelectBean when show runs, and a tap maps back to its bean by index.
 */
package com.alrilia.ylx.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.alrilia.ylx.bean.DialogSelectBean;

import java.util.List;

/**
 * A list of choices; a tap closes it and hands the tapped one to the listener.
 */
public class ListDialog {
    public interface OnMenuClickListener {
        void onMenuClick(DialogSelectBean bean);
    }

    private final Context context;
    private List<DialogSelectBean> list;
    private OnMenuClickListener listener;

    public ListDialog(Context context) {
        this.context = context;
    }

    public void setData(List<DialogSelectBean> list) {
        this.list = list;
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        // setData must come first: a null list throws here, and an empty one shows a dialog with
        // no rows.
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getName();
        }
        // setItems closes the dialog on any tap by itself, whether or not a listener is set.
        new AlertDialog.Builder(context).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    // which indexes the list as it stands at tap time, so changing the list after
                    // show can return a different bean from the one shown.
                    listener.onMenuClick(list.get(which));
                }
            }
        }).show();
    }
}

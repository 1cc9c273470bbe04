/*
 * Builds a multi-choice AlertDialog over MasterBean names. Callers set the title, cancel flag,
 * limit, alert text and listener, then call setData, then show. The boolean array built by setData
 * is both the list's checked state and what the confirm button reads, so ticks persist across
 * shows, even after a cancel. Each click is counted against maxSize and rolled back when it goes
 * over.
 */
package com.alrilia.ylx.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.alrilia.ylx.bean.AlertPersonBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks up to maxSize of the given names; one more gives the maxAlert toast. Confirming hands the
 * picked ones, and their names joined, to OnProblemSelect.
 */
public class AlertPersonDialog {
    public interface OnProblemSelect {
        void OnProblemSelect(List<AlertPersonBean.MasterBean> selectBeanList, StringBuilder builder);
    }

    private final Context context;
    /**
     * Defaults to false, so the back key does not close the dialog unless setCancel(true) is
     * called.
     */
    private boolean cancel;
    private String maxAlert;
    /**
     * Defaults to 0, so without setMaxSize every tick goes over the limit and is undone; ticking
     * one name gives count 1 > 0.
     */
    private int maxSize;
    private String title;
    private List<AlertPersonBean.MasterBean> data;
    /**
     * One flag per data index; it is the same array the dialog's list reflects, so it keeps
     * whatever was last ticked, including toggles left by a cancelled dialog.
     */
    private boolean[] checked;
    private OnProblemSelect onProblemSelect;

    public AlertPersonDialog(Context context) {
        this.context = context;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public void setMaxAlert(String maxAlert) {
        this.maxAlert = maxAlert;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * selected: those picked already, or null.
     */
    public void setData(List<AlertPersonBean.MasterBean> data, List<AlertPersonBean.MasterBean> selected) {
        this.data = data;
        // Must run before show, which reads both data and checked; calling it again resets every
        // flag.
        checked = new boolean[data.size()];
        for (int i = 0; i < data.size(); i++) {
            // contains compares with equals, which MasterBean does not override, so only the very
            // same objects come back ticked.
            checked[i] = selected != null && selected.contains(data.get(i));
        }
    }

    public void setOnProblemSelect(OnProblemSelect onProblemSelect) {
        this.onProblemSelect = onProblemSelect;
    }

    private int countChecked() {
        int count = 0;
        for (boolean c : checked) {
            if (c) {
                count++;
            }
        }
        return count;
    }

    public void show() {
        String[] names = new String[data.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = data.get(i).getByName();
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setCancelable(cancel)
                .setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        checked[which] = isChecked;
                        // Counted after the flag is set, so reaching maxSize is allowed and only
                        // going past it is refused.
                        if (isChecked && countChecked() > maxSize) {
                            // Both the array and the list row are cleared, so the confirm step and
                            // what the user sees stay in step.
                            checked[which] = false;
                            ((AlertDialog) dialog).getListView().setItemChecked(which, false);
                            Toast.makeText(context, maxAlert, Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        List<AlertPersonBean.MasterBean> picked = new ArrayList<>();
                        StringBuilder builder = new StringBuilder();
                        // Walks in data order, so the picked list and the names follow the list
                        // order, not the tap order.
                        for (int i = 0; i < checked.length; i++) {
                            if (checked[i]) {
                                picked.add(data.get(i));
                                // Names are appended with no separator, so ticking A and then B
                                // yields "AB".
                                builder.append(data.get(i).getByName());
                            }
                        }
                        // Without a listener, confirming still closes the dialog but hands the
                        // picks to no one.
                        if (onProblemSelect != null) {
                            onProblemSelect.OnProblemSelect(picked, builder);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}

/*
 * Hears when a snackbar shows and when it goes, as BaseActivity.showSnackbar reports.
 */
package com.alrilia.ylx.callback;

public interface OnSnackbarListener {
    void onOpen();

    void onClose();
}

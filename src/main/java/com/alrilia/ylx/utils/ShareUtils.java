package com.alrilia.ylx.utils;

import android.app.Activity;
import android.content.Intent;

import com.alrilia.ylx.bean.ShareParamsBean;

/**
 * Shares through the system share sheet: the title as subject, the text and the link as body.
 */
public class ShareUtils {
    public interface OnShareListener {
        void onShare(ShareParamsBean bean);
    }

    private static final ShareUtils instance = new ShareUtils();

    public static ShareUtils getInstance() {
        return instance;
    }

    /**
     * listener, when there is one, hears once the share sheet is open.
     */
    public void showShare(Activity activity, ShareParamsBean bean, OnShareListener listener) {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, bean.getTitle())
                .putExtra(Intent.EXTRA_TEXT, bean.getContent() + "\n" + bean.getShareUrl());
        activity.startActivity(Intent.createChooser(send, bean.getTitle()));
        if (listener != null) {
            listener.onShare(bean);
        }
    }
}

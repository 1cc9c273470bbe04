package com.alrilia.ylx.callback;

import com.alrilia.ylx.base.BaseBean;

/**
 * Answers of executeHttp: onFinish after every answer or failure, onSuccess only for an envelope
 * that says success.
 */
public class HttpCallback<T> {
    public void onSuccess(BaseBean<T> response) {
    }

    public void onFinish() {
    }
}

/*
 * Gives every screen one frame and a set of helpers. onCreate builds a vertical layout with the
 * toolbar above a weighted FrameLayout, and the overridden setContentView inflates subclass
 * layouts into that frame instead of replacing the root. The class holds one progress dialog,
 * built on first use, plus toast and snackbar helpers. It also runs the Retrofit path: executeHttp
 * shows the dialog, executeHttpNoLoading enqueues the call, and the response handler hides the
 * dialog, calls onFinish, then either onSuccess or a toast. Fragments send their requests through
 * here, so they share that dialog.
 */
package com.alrilia.ylx.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alrilia.ylx.R;
import com.alrilia.ylx.callback.HttpCallback;
import com.alrilia.ylx.callback.OnSnackbarListener;
import com.alrilia.ylx.network.APIService;
import com.alrilia.ylx.network.ApiClient;
import com.alrilia.ylx.view.MyCustomToolbar;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every screen: its layout stands under a MyCustomToolbar whose navigation goes back;
 * onActivityCreate runs first, then initToolbar.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set to this activity in onCreate, so it is still null in field initializers and before
     * onCreate runs.
     */
    protected Context mContext;
    protected APIService apiService;
    protected Gson gson = new Gson();
    /**
     * The frame that setContentView fills; it is created in onCreate, so calling setContentView
     * before super.onCreate would throw a NullPointerException.
     */
    private FrameLayout content;
    /**
     * Built on the first showProgress and reused by every later call.
     */
    private ProgressDialog progressDialog;

    protected abstract void onActivityCreate(@Nullable Bundle savedInstanceState);

    protected abstract void initToolbar(MyCustomToolbar toolbar);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Fetched before onActivityCreate runs, so subclasses can already make requests there.
        apiService = ApiClient.getApiService();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        MyCustomToolbar toolbar = new MyCustomToolbar(this);
        toolbar.setNavigation(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }, R.drawable.abc_ic_ab_back_material);
        root.addView(toolbar);
        content = new FrameLayout(this);
        // Height 0 with weight 1 lets the frame take all the height the toolbar leaves.
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        // Calls the superclass directly because this class's own setContentView would inflate into
        // content instead of setting the root.
        super.setContentView(root);
        // Subclass setup runs after the frame exists, so its setContentView lands under the
        // toolbar; the toolbar is configured only afterwards.
        onActivityCreate(savedInstanceState);
        initToolbar(toolbar);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Clears the frame first, so a second call replaces the earlier layout instead of stacking
        // on top of it.
        content.removeAllViews();
        getLayoutInflater().inflate(layoutResID, content);
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showProgress() {
        showProgress(true);
    }

    public void showProgress(boolean cancelable) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
        }
        // Applied on every call, so the most recent caller's choice also holds for the reused
        // dialog.
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public void hideProgress() {
        // Does nothing when no dialog was ever built or the dialog is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * duration as Snackbar takes it (-1 short, 0 long); the listener hears when it shows and
     * when it goes.
     */
    public void showSnackbar(String text, int duration, final OnSnackbarListener listener) {
        // listener must not be null because both callbacks call it without a check; the bar is
        // anchored on the window's content frame.
        Snackbar.make(findViewById(android.R.id.content), text, duration)
                .addCallback(new Snackbar.Callback() {
                    @Override
                    public void onShown(Snackbar sb) {
                        listener.onOpen();
                    }

                    @Override
                    public void onDismissed(Snackbar sb, int event) {
                        listener.onClose();
                    }
                })
                .show();
    }

    /**
     * Enqueues the call with the progress dialog up until the answer.
     */
    public <B extends BaseBean> void executeHttp(Call<B> call, HttpCallback callback) {
        showProgress();
        executeHttpNoLoading(call, callback);
    }

    /**
     * Enqueues the call; onFinish follows every answer, onSuccess only an envelope that says
     * success; any other answer shows its msg, a failure a network toast.
     */
    public <B extends BaseBean> void executeHttpNoLoading(Call<B> call, final HttpCallback callback) {
        call.enqueue(new Callback<B>() {
            @Override
            public void onResponse(Call<B> call, Response<B> response) {
                // Hides the dialog on the no-loading path too; hideProgress ignores a dialog that
                // is not showing.
                hideProgress();
                // onFinish runs before onSuccess, so anything reset there is already reset when
                // the data arrives.
                callback.onFinish();
                // Retrofit gives a null body for a non-2xx status or an unparsed answer; HTTP 500,
                // for example, toasts "服务器异常：500".
                B body = response.body();
                if (body != null && body.isSuccess()) {
                    callback.onSuccess(body);
                } else {
                    // An envelope whose status is not 1 shows its own msg, which may itself be
                    // null.
                    showToast(body != null ? body.getMsg() : "服务器异常：" + response.code());
                }
            }

            @Override
            public void onFailure(Call<B> call, Throwable t) {
                hideProgress();
                callback.onFinish();
                showToast("网络连接失败，请检查网络设置");
            }
        });
    }
}

/*
 * Lets fragments hosted by a BaseActivity reuse its request, progress and toast machinery.
 * onAttach caches the host and the API service, and onCreateView wraps the subclass view under a
 * new toolbar. checkLogin gates actions on a stored session and sends the user to the login screen
 * otherwise.
 */
package com.alrilia.ylx.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alrilia.ylx.callback.HttpCallback;
import com.alrilia.ylx.network.APIService;
import com.alrilia.ylx.network.ApiClient;
import com.alrilia.ylx.ui.activity.LoginActivity;
import com.alrilia.ylx.utils.UserHelp;
import com.alrilia.ylx.view.MyCustomToolbar;

import retrofit2.Call;

/**
 * A page of a BaseActivity: onCreateV's view stands under its own MyCustomToolbar; initToolbar
 * and onActivityCreate follow. Requests and toasts go through the activity.
 */
public abstract class BaseFragment extends Fragment {
    protected BaseActivity activity;
    protected APIService apiService;

    protected abstract void onActivityCreate(@Nullable Bundle savedInstanceState);

    protected abstract void initToolbar(MyCustomToolbar toolbar);

    protected abstract View onCreateV(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a BaseActivity; every helper below depends
        // on this cast.
        activity = (BaseActivity) context;
        apiService = ApiClient.getApiService();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the activity cached in onAttach, which Android runs before onCreateView.
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        MyCustomToolbar toolbar = new MyCustomToolbar(activity);
        root.addView(toolbar);
        // Height 0 with weight 1 gives the subclass view all the height below the toolbar.
        root.addView(onCreateV(inflater, container, savedInstanceState),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        // Unlike in BaseActivity, the toolbar is set up before onActivityCreate, and both run
        // before the root is attached to any window.
        initToolbar(toolbar);
        onActivityCreate(savedInstanceState);
        return root;
    }

    /**
     * True when a uid and a token are stored; otherwise the login screen opens.
     */
    protected boolean checkLogin() {
        // Only null counts as missing, so an empty stored uid or token still passes.
        if (UserHelp.getUid() != null && UserHelp.getToken() != null) {
            return true;
        }
        // Opens the login screen and returns false so the caller can stop its action.
        startActivity(new Intent(activity, LoginActivity.class));
        return false;
    }

    /**
     * Opens the screen growing out of the view that was tapped.
     */
    public void startActivity(Intent intent, View view) {
        // The animation scales up from the view's top-left corner over the view's full width and
        // height.
        startActivity(intent, ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle());
    }

    /**
     * Delegates to the host, so the progress dialog shown is the activity's single shared dialog.
     */
    public <B extends BaseBean> void executeHttp(Call<B> call, HttpCallback callback) {
        activity.executeHttp(call, callback);
    }

    public <B extends BaseBean> void executeHttpNoLoading(Call<B> call, HttpCallback callback) {
        activity.executeHttpNoLoading(call, callback);
    }

    public void showToast(String text) {
        activity.showToast(text);
    }
}

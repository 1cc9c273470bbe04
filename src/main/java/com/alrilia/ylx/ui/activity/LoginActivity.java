/*
 * Login form. Submitting checks that both fields are filled, sends phone and password through
 * apiService.login with executeHttp, and on success hands the returned LoginBean to UserHelp and
 * closes the screen. Only onSuccess is overridden, so any other outcome is left to HttpCallback's
 * own handling.
 */
package com.alrilia.ylx.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alrilia.ylx.R;
import com.alrilia.ylx.base.BaseActivity;
import com.alrilia.ylx.base.BaseBean;
import com.alrilia.ylx.bean.LoginBean;
import com.alrilia.ylx.callback.HttpCallback;
import com.alrilia.ylx.utils.UserHelp;
import com.alrilia.ylx.view.MyCustomToolbar;

/**
 * Logs in with phone and password; UserHelp keeps who logged in and the screen closes.
 */
public class LoginActivity extends BaseActivity {
    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        // Final so the click listener below can read both fields when it runs.
        final EditText phone = (EditText) findViewById(R.id.login_phone);
        final EditText password = (EditText) findViewById(R.id.login_password);
        findViewById(R.id.login_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the phone is trimmed; the password is sent exactly as typed, spaces
                // included.
                String phoneText = phone.getText().toString().trim();
                String passwordText = password.getText().toString();
                // A phone made only of spaces counts as empty after the trim; blank input gives a
                // toast and no request.
                if (TextUtils.isEmpty(phoneText) || TextUtils.isEmpty(passwordText)) {
                    showToast("请输入手机号和密码");
                    return;
                }
                executeHttp(apiService.login(phoneText, passwordText), new HttpCallback<LoginBean>() {
                    @Override
                    public void onSuccess(BaseBean<LoginBean> response) {
                        // The data is handed to UserHelp before finish(), so the login is stored
                        // before this screen closes.
                        UserHelp.setLogin(response.getData());
                        finish();
                    }
                });
            }
        });
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        toolbar.setTitle("登录");
    }
}

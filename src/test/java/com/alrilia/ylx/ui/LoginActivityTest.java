/*
 * Drives the login screen under Robolectric. submit fills the phone and password fields of a newly
 * set-up LoginActivity and clicks submit. Each test then checks the outcome through UserHelp, the
 * toast shadow and whether the activity is finishing. Good credentials must store the uid, token,
 * role and profile and close the screen, while an empty field or a wrong password must leave no
 * stored uid.
 */
package com.alrilia.ylx.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alrilia.ylx.AppTest;
import com.alrilia.ylx.R;
import com.alrilia.ylx.ui.activity.LoginActivity;
import com.alrilia.ylx.utils.UserHelp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

public class LoginActivityTest extends AppTest {
    /**
     * Each call sets up a fresh activity, so tests share no screen state, and the activity that
     * handled the click is returned for the asserts.
     */
    private LoginActivity submit(String phone, String password) {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.login_password)).setText(password);
        click(activity.findViewById(R.id.login_submit));
        return activity;
    }

    @Test
    public void goodLoginStoresTheUserAndCloses() throws Exception {
        final LoginActivity activity = submit("13800000001", "123456");
        // The login answer arrives asynchronously, so the test polls until the activity is
        // finishing before it reads UserHelp; reading earlier could still see a null uid.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertEquals("U1001", UserHelp.getUid());
        assertEquals("tk-u1001", UserHelp.getToken());
        assertTrue(UserHelp.isUser());
        assertFalse(UserHelp.isMaster());
        assertEquals("小明", UserHelp.getUserInfo().getList().getNickName());
        assertEquals("13800000001", UserHelp.getUserInfo().getList().getCellPhone());
    }

    @Test
    public void anEmptyFieldGivesAToastAndNoLogin() throws Exception {
        LoginActivity activity = submit("13800000001", "");
        // The empty password is rejected locally: the toast is read at once without waiting, and
        // no latest dialog means nothing was shown for a request.
        assertEquals("请输入手机号和密码", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
        assertNull(UserHelp.getUid());
    }

    @Test
    public void aWrongPasswordShowsTheServersMsg() throws Exception {
        LoginActivity activity = submit("13800000001", "000000");
        // Unlike the empty-field case, this message comes back from the server, so it is awaited
        // rather than read at once.
        waitForToast("手机号或密码错误");
        assertFalse(activity.isFinishing());
        assertNull(UserHelp.getUid());
    }
}

/*
 * Hosts a one-to-one chat with the user whose id arrives in the KEY extra, placing a ChatFragment
 * for that id in contain_layout. The toolbar shows the cached nickname, offers deletion of the
 * conversation through EMClient, and refreshes the name and photo from the server. When the
 * signed-in uid is admin, a floating button opens a dialog that sends typed text through the
 * fragment. A missing or empty KEY closes the screen at once.
 */
package com.alrilia.ylx.ui.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.alrilia.ylx.R;
import com.alrilia.ylx.base.BaseActivity;
import com.alrilia.ylx.base.BaseBean;
import com.alrilia.ylx.bean.UserInfo;
import com.alrilia.ylx.ui.fragment.ChatFragment;
import com.alrilia.ylx.utils.StatusBarCompat;
import com.alrilia.ylx.utils.UserHelp;
import com.alrilia.ylx.view.MyCustomToolbar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatActivity extends BaseActivity {

    /**
     * Stays null unless onActivityCreate receives a non-empty id, and the send dialog checks for
     * that.
     */
    private ChatFragment easeChatFragment;
    /**
     * Stored in lower case, the form used for local nickname and photo lookups, while the server
     * query upper-cases it.
     */
    private String userId;

    @BindView(R.id.send_content)
    FloatingActionButton sendContent;

    @OnClick(R.id.send_content)
    public void onSendContentClick() {
        // A tap from a non-admin user hides the button instead of opening the dialog.
        if (!"admin".equals(UserHelp.getUid())) {
            sendContent.setVisibility(View.GONE);
        } else {
            final EditText et = new EditText(this);
            et.setTextColor(Color.parseColor("#b09478"));
            et.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            et.setHintTextColor(Color.parseColor("#999999"));
            new AlertDialog.Builder(this).setTitle("发送文本")
                    .setView(et)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String input = et.getText().toString();
                            // Only an exactly empty string is refused, so whitespace-only text is
                            // still sent.
                            if (!(input.equals(""))) {
                                if (easeChatFragment != null) {
                                    easeChatFragment.sendTextMessage(input);
                                }
                            } else {
                                showToast("输入内容不可为空！");
                            }
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }


    }

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.chat_activity);

        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        // Binding must follow setContentView so that send_content can be found.
        ButterKnife.bind(this);
        String key = getIntent().getStringExtra("KEY");
        // A KEY of "AB12" becomes "ab12", and a missing KEY becomes empty and takes the
        // toast-and-finish branch.
        userId = key == null ? "" : key.toLowerCase();
        if (TextUtils.isEmpty(userId)) {
            showToast("非法参数异常！");
            finish();
        } else {
            // The button is made visible only for admin; for other users it keeps the visibility
            // set in the layout.
            if ("admin".equals(UserHelp.getUid())) {
                sendContent.setVisibility(View.VISIBLE);
            }
            FragmentManager fragmentManager = getSupportFragmentManager();
            easeChatFragment = new ChatFragment();
            Bundle bundle = new Bundle();
            bundle.putString("userId", userId);
            easeChatFragment.setArguments(bundle);
            // replace removes any fragment already in contain_layout, so the container holds only
            // this chat.
            fragmentManager.beginTransaction()
                    .replace(R.id.contain_layout, easeChatFragment)
                    .commit();
        }
    }

    @Override
    protected void initToolbar(final MyCustomToolbar toolbar) {
        // userId must be set before this runs, because it is upper-cased for the request below and
        // a null id would throw there. An empty cached nickname gives the default title.
        final String title = UserHelp.getNickName(userId);
        toolbar.setTitle(TextUtils.isEmpty(title) ? "聊天界面" : title);
        toolbar.getRightImage().setScaleType(ImageView.ScaleType.FIT_XY);
        toolbar.setRightImage(R.mipmap.ic_menu_delete1, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String message;
                if (TextUtils.isEmpty(title)) {
                    message = "是否删除聊天记录？";
                } else {
                    message = "是否删除与" + title + "的聊天记录？";
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("提示");
                builder.setMessage(message);
                builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Deletes the conversation stored under the lower-case id and then closes
                        // the screen.
                        EMClient.getInstance().chatManager().deleteConversation(userId, true);
                        finish();
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.create().show();
            }
        });
        // On success the photo and nickname are cached under the lower-case id and the title is
        // updated, with String.valueOf turning a null nickname into the text null. A failure or an
        // empty body leaves the cached or default title in place.
        Call<BaseBean<UserInfo>> call = apiService.getUserInfo(userId.toUpperCase());
        call.enqueue(new Callback<BaseBean<UserInfo>>() {
            @Override
            public void onResponse(Call<BaseBean<UserInfo>> call, Response<BaseBean<UserInfo>> response) {
                if (response != null && response.body() != null
                        && response.body().getData() != null) {
                    UserInfo userInfo = response.body().getData();
                    String nickName = userInfo.getNickName();
                    String photoURL = userInfo.getPhotoURL();
                    UserHelp.setHeaderImage(userId, photoURL);
                    UserHelp.setNickName(userId, nickName);
                    toolbar.setTitle(String.valueOf(nickName));
                }

            }

            @Override
            public void onFailure(Call<BaseBean<UserInfo>> call, Throwable t) {

            }
        });
    }

}

/*
 * Shows the signed-in user's profile screen: name, phone, avatar, credit, order and bonus counts,
 * balance, and up to three menu rows supplied by the server. The profile is first read from JSON
 * cached under MINE_DATA and then requested from apiService.getProfile each time the fragment
 * resumes or is unhidden; each non-null result is cached again and rendered by setData. Taps on
 * the bound rows go through onClick, which needs a loaded profile and a login before it opens the
 * matching screen, while the two order entries go through onOrderClick. Picking an avatar returns
 * through onActivityResult, which uploads the image and then reloads the profile.
 */
package com.alrilia.ylx.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.code19.library.GsonUtil;
import com.alrilia.ylx.R;
import com.alrilia.ylx.base.BaseBean;
import com.alrilia.ylx.base.BaseFragment;
import com.alrilia.ylx.base.BasePreferences;
import com.alrilia.ylx.bean.Profile;
import com.alrilia.ylx.bean.ShareParamsBean;
import com.alrilia.ylx.bean.SystemData;
import com.alrilia.ylx.callback.HttpCallback;
import com.alrilia.ylx.cfg.Cfg;
import com.alrilia.ylx.ui.activity.CWLogActivityList;
import com.alrilia.ylx.ui.activity.CzActivity;
import com.alrilia.ylx.ui.activity.FXZMyWebViewActivity;
import com.alrilia.ylx.ui.activity.FollowFlashOverActivity;
import com.alrilia.ylx.ui.activity.MyInfoUpdateActivity;
import com.alrilia.ylx.ui.activity.MyInteractionBa;
import com.alrilia.ylx.ui.activity.MyOrderList;
import com.alrilia.ylx.ui.activity.MyTcActivity;
import com.alrilia.ylx.ui.activity.MyWebViewActivity;
import com.alrilia.ylx.ui.activity.MyYiClassActivity;
import com.alrilia.ylx.ui.activity.ScoreActivityList;
import com.alrilia.ylx.ui.activity.SettingActivity;
import com.alrilia.ylx.ui.activity.SignActivity;
import com.alrilia.ylx.ui.activity.YhqActivity;
import com.alrilia.ylx.ui.activity.ZzsActivity;
import com.alrilia.ylx.utils.ImageLoaderUtils;
import com.alrilia.ylx.utils.ShareUtils;
import com.alrilia.ylx.utils.UserHelp;
import com.alrilia.ylx.view.CustomTypefaceTextView;
import com.alrilia.ylx.view.MyCustomToolbar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.wq.photo.widget.PickConfig;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

/***
 * 我的页面
 */
public class MineFragment extends BaseFragment {
    @BindView(R.id.mine_my_tz)
    LinearLayout mineMyTz;
    @BindView(R.id.mine_my_ds_in)
    FrameLayout mineMyDsIn;
    @BindView(R.id.mine_my_ds_say)
    FrameLayout mineMyDsSay;
    @BindView(R.id.mine_my_share)
    FrameLayout mineMyShare;
    @BindView(R.id.mine_vip)
    FrameLayout mineVip;
    @BindView(R.id.mine_yhq_tv_num)
    CustomTypefaceTextView mineYhqTvNum;

    /**
     * Last profile received, from the cache or the network. setData reads it without a null check,
     * so it must be assigned before that call, and onClick does nothing but show a toast while it
     * is null.
     */
    public Profile profile;
    /**
     * The single instance handed out by getInstance; because the field is static, it lives as long
     * as the class stays loaded, not as long as any one view.
     */
    private static MineFragment fragment;
    ///图片选择
    private static final int REQUEST_MULTI_PHOTO = PickConfig.PICK_REQUEST_CODE;
    @BindView(R.id.blur_img)
    ImageView blurImg;
    @BindView(R.id.mine_header_image)
    ImageView mineHeaderImage;
    @BindView(R.id.mine_true_name)
    CustomTypefaceTextView mineTrueName;
    @BindView(R.id.mine_phone)
    CustomTypefaceTextView minePhone;
    @BindView(R.id.mine_my_score)
    CustomTypefaceTextView mineMyScore;
    @BindView(R.id.mine_my_dd_tv_num)
    CustomTypefaceTextView mineMyDdTvNum;
    @BindView(R.id.mine_my_dd_layout)
    LinearLayout mineMyDdLayout;
    @BindView(R.id.mine_my_ye_tv_num)
    CustomTypefaceTextView mineMyYeTvNum;
    @BindView(R.id.mine_ye_layout)
    LinearLayout mineYeLayout;
    @BindView(R.id.mine_yhq_layout)
    FrameLayout mineYhqLayout;
    @BindView(R.id.mine_my_yi_class_layout)
    FrameLayout mineMyYiClassLayout;
    @BindView(R.id.mine_my_ds_in_text)
    CustomTypefaceTextView mineMyDsInText;
    @BindView(R.id.tv_vip)
    CustomTypefaceTextView tvVip;
    @BindView(R.id.app_tj)
    FrameLayout appTj;
    @BindView(R.id.app_tj_tv)
    CustomTypefaceTextView appTjTv;
    private SharedPreferences.Editor editor;
    private SharedPreferences sp;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static MineFragment getInstance() {
        if (fragment == null) {
            fragment = new MineFragment();
        }
        return fragment;
    }


    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        // setData writes IsNewUser through this editor, so both fields must be set before the
        // first profile is rendered.
        sp = activity.getSharedPreferences("jfbz", Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {

        // The left navigation icon opens SignActivity only when checkLogin returns true; the right
        // icon opens SettingActivity with no login check.
        toolbar.setTitle("")
                .setBottomLine(false)
                .setBackground(R.color.transparent)
                .setNavigation(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (checkLogin()) {
                            startActivity(new Intent(activity, SignActivity.class));
                        }
                    }
                }, R.mipmap.mine_qd)
                .setRightImage(R.mipmap.icon_set, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(activity, SettingActivity.class));
                    }
                });


    }

    @Override
    protected View onCreateV(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mine_fragment_layout, null);
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Maps the tapped view to the position extra for MyOrderList, starting from 3 for any
     * unmatched id. ywc gives 2, while mine_my_dd_layout, the other id bound to this method,
     * matches no case and opens with 3; dfk and jxz give 0 and 1 when views with those ids are
     * passed in.
     */
    @OnClick({R.id.ywc, R.id.mine_my_dd_layout})
    public void onOrderClick(View view) {
        int index = 3;
        switch (view.getId()) {
            case R.id.dfk:
                index = 0;
                break;
            case R.id.jxz:
                index = 1;
                break;
            case R.id.ywc:
                index = 2;
                break;
        }
        Intent intent = new Intent();
        intent.setClass(activity, MyOrderList.class);
        intent.putExtra("position", index);
        startActivity(intent, view);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    /**
     * Reloads the profile whenever the fragment is shown again, because showing a hidden fragment
     * does not call onResume.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getUserInfo();
        }

    }

    /**
     * Renders the cached profile at once only when nothing is held yet, then always asks the
     * server for a fresh one without a loading indicator; the callback re-renders when the
     * response arrives.
     */
    public void getUserInfo() {
        if (profile == null) {
            String json = BasePreferences.getStringValue("MINE_DATA");
            // A missing or empty cache, or JSON that fails to parse, is skipped silently, and the
            // network request below still runs.
            if (!TextUtils.isEmpty(json)) {
                try {
                    profile = GsonUtil.jsonToBean(json, Profile.class);
                    setData();
                } catch (Exception e) {
                }
            }
        }
        // A null uid or token is sent as an empty string rather than null.
        Call<BaseBean<Profile>> call = apiService.getProfile(UserHelp.getUid() != null ? UserHelp.getUid() : "", UserHelp.getToken() != null ? UserHelp.getToken() : "");
        executeHttpNoLoading(call, new HttpCallback() {
            @Override
            public void onSuccess(BaseBean response) {
                super.onSuccess(response);
                Profile fresh = (Profile) response.getData();
                // Only a non-null profile replaces the held one and the cached JSON, so an empty
                // response keeps both.
                if (fresh != null) {
                    profile = fresh;
                    BasePreferences.setStringValue("MINE_DATA", GsonUtil.objectToJson(profile));
                    setData();
                }
            }
        });
    }

    /**
     * Copies the profile into the views and also writes the nickname, photo URL and user type into
     * UserHelp and the IsNewUser flag into SharedPreferences, so each render refreshes those
     * shared values too. Example: a credit of 120 and a balance of 35.5 display as 积分120 and
     * 余额¥35.5.
     */
    private void setData() {

        mineTrueName.setText(profile.getNickName());
        UserHelp.setNickName(UserHelp.getUid(), profile.getNickName());
        UserHelp.setHeaderImage(UserHelp.getUid(), profile.getPhotoURL());

        // The round avatar is drawn into mineHeaderImage; the second load of the same URL goes
        // through a listener whose completion callback does nothing.
        ImageLoader.getInstance().displayImage(Cfg.GetImageUrl(profile.getPhotoURL()), mineHeaderImage, ImageLoaderUtils.getInstance().getRoundImageLoaderOptions(90));
        ImageLoader.getInstance().loadImage(Cfg.GetImageUrl(profile.getPhotoURL()), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            }
        });
        mineMyScore.setText("积分" + profile.getCredit());
        minePhone.setText(profile.getCellPhone());
        // A menu row is shown only when both its URL and its name are non-empty.
        if (TextUtils.isEmpty(profile.getMenuURL()) || TextUtils.isEmpty(profile.getMenuName())) {
            mineMyDsIn.setVisibility(View.GONE);
        } else {
            mineMyDsIn.setVisibility(View.VISIBLE);
            mineMyDsInText.setText(profile.getMenuName());
        }


        // commit writes to storage synchronously on this thread before setData continues.
        editor.putString("IsNewUser", profile.getIsNewUser());
        editor.commit();

        // The second and third menu rows follow the same rule as the first: both URL and name must
        // be non-empty, and the rows toggled are appTj and mineVip.
        if (TextUtils.isEmpty(profile.getMenuURL2()) || TextUtils.isEmpty(profile.getMenuName2())) {
            appTj.setVisibility(View.GONE);
        } else {
            appTj.setVisibility(View.VISIBLE);
            appTjTv.setText(profile.getMenuName2());
        }


        if (TextUtils.isEmpty(profile.getMenuURL3()) || TextUtils.isEmpty(profile.getMenuName3())) {
            mineVip.setVisibility(View.GONE);
        } else {
            mineVip.setVisibility(View.VISIBLE);
            tvVip.setText(profile.getMenuName3());
        }

        // Stores the user type from this profile in UserHelp before the isMaster check reads it.
        UserHelp.setUtype(profile.getUtype());
        if (UserHelp.isMaster()) {
        }
        mineMyDdTvNum.setText(profile.getOrdersNum());

        mineYhqTvNum.setText(profile.getBonusNum());
        mineMyYeTvNum.setText("余额¥" + profile.getBalance());
    }

    /**
     * Takes the view built by the base class and binds this fragment's fields and click handlers
     * to it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Refreshes the profile on every resume, so returning from any screen opened below shows
     * current counts and balance.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
    }

    /**
     * Two guards run before any branch: with no profile yet a toast asks the user to check the
     * network, and without a login nothing happens. Only then is the view id matched, and an id
     * the switch does not list does nothing.
     */
    @OnClick({R.id.mine_header_image, R.id.mine_my_score_layout, R.id.mine_ye_layout, R.id.mine_yhq_layout, R.id.mine_my_tz, R.id.mine_my_sc_layout, R.id.mine_my_gz_layout, R.id.go_my_info_update, R.id.mine_my_yi_class_layout, R.id.mine_my_ds_in, R.id.mine_vip, R.id.app_tj, R.id.mine_my_ds_say, R.id.mine_my_share})
    public void onClick(View view) {
        if (profile == null) {
            showToast("未获取到数据,请检查网络设置");
            return;
        }
        if (!checkLogin()) {
            return;
        }
        Intent intent = new Intent();

        switch (view.getId()) {
            case R.id.mine_header_image:
                // Configures single-image picking with a camera option and a square crop saved as
                // JPEG at quality 40; onActivityResult handles the result by matching
                // REQUEST_MULTI_PHOTO.
                UCrop.Options options = new UCrop.Options();
                options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
                options.setCompressionQuality(40);
                new PickConfig.Builder(activity)
                        .maxPickSize(1)
                        .isneedcamera(true)
                        .spanCount(3)
                        .actionBarcolor(Color.parseColor("#b09478"))
                        .statusBarcolor(Color.parseColor("#b09478"))
                        .isneedcrop(true)
                        .setUropOptions(options)
                        .isSqureCrop(true)
                        .pickMode(PickConfig.MODE_SINGLE_PICK)
                        .build();
                break;
            case R.id.go_my_info_update:
                startActivity(new Intent(activity, MyInfoUpdateActivity.class).putExtra("KEY", profile));
                break;
            case R.id.mine_my_score_layout:
                intent.setClass(activity, ScoreActivityList.class);
                intent.putExtra("KEY", profile.getCredit());
                startActivity(intent, view);
                break;
            case R.id.mine_ye_layout:

                // When UserHelp.isUser is true, CzActivity opens with the current balance;
                // otherwise CWLogActivityList opens with no extra.
                if (UserHelp.isUser()) {
                    intent.setClass(activity, CzActivity.class);
                    intent.putExtra("KEY", profile.getBalance());
                    startActivity(intent, view);
                } else {
                    intent.setClass(activity, CWLogActivityList.class);
                    startActivity(intent, view);
                }

                break;

            case R.id.mine_my_tz:
                intent.setClass(activity, MyInteractionBa.class);
                startActivity(intent, view);
                break;
            case R.id.mine_my_sc_layout:
                startActivity(new Intent(activity, MyTcActivity.class));
                break;
            case R.id.mine_my_gz_layout:
                startActivity(new Intent(activity, FollowFlashOverActivity.class));
                break;
            case R.id.mine_yhq_layout:
                startActivity(new Intent(activity, YhqActivity.class));
                break;
            case R.id.mine_my_ds_in:
                startActivity(new Intent(activity, MyWebViewActivity.class).putExtra("url", profile.getMenuURL()).putExtra("title", profile.getMenuName()));
                break;
            case R.id.app_tj:
                startActivity(new Intent(activity, FXZMyWebViewActivity.class).putExtra("url", profile.getMenuURL2()).putExtra("title", profile.getMenuName2()));
                break;
            case R.id.mine_my_share:

                // The share title, text and link come from UserHelp's system data rather than from
                // the profile, and no image path is attached.
                ShareParamsBean shareBean = new ShareParamsBean("member");
                SystemData data = UserHelp.getSystemData();
                shareBean.setTitle(data.getShare_Title());
                shareBean.setContent(data.getShare_Description());
                shareBean.setShareImagePath(null);
                shareBean.setShareUrl(data.getShare_URL());
                ShareUtils.getInstance().showShare(activity, shareBean, null);
                break;


            case R.id.mine_my_ds_say:
                startActivity(new Intent(activity, ZzsActivity.class));
                break;
            case R.id.mine_my_yi_class_layout:
                startActivity(new Intent(activity, MyYiClassActivity.class));
                break;
            case R.id.mine_vip:
                // Unlike the other two menu rows, this one passes only the URL, with no title
                // extra.
                startActivity(new Intent(activity, MyWebViewActivity.class).putExtra("url", profile.getMenuURL3()));
                break;

        }
    }

    /**
     * Acts only on an OK result carrying the picker's request code, and only when at least one
     * path comes back; any other result is handed to the base class alone.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_MULTI_PHOTO) {
                ArrayList<String> photos = data.getStringArrayListExtra("data");
                if (photos != null && photos.size() != 0) {
                    String url = photos.get(0);
                    // The picked file is shown at once from local storage, so the avatar changes
                    // before the upload finishes.
                    ImageLoader.getInstance().displayImage("file:///" + url, mineHeaderImage, ImageLoaderUtils.getInstance().getRoundImageLoaderOptions(120));
                    Map<String, RequestBody> requestBodyMap = new HashMap<>();
                    // uid and token are sent as plain-text parts alongside the image part.
                    requestBodyMap.put("uid", RequestBody.create(MediaType.parse("text/plain"), UserHelp.getUid()));
                    requestBodyMap.put("token", RequestBody.create(MediaType.parse("text/plain"), UserHelp.getToken()));
                    File file = new File(url);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                    // The key carries a quoted filename after the part name, so a header built as
                    // name="key" reads name="photourl"; filename="<picked file name>".
                    requestBodyMap.put("photourl\"; filename=\"" + file.getName(), requestBody);
                    Call<BaseBean> call = apiService.updateHeader(requestBodyMap);
                    executeHttp(call, new HttpCallback() {
                        @Override
                        public void onSuccess(BaseBean response) {
                            super.onSuccess(response);
                            // On success the profile is fetched again, so the server's new photo
                            // URL replaces the local preview and the cached JSON.
                            getUserInfo();
                        }
                    });
                }

            }
        }
    }
}

/*
 * Shows the about screen with the app version and turns a quick triple tap on the logo into an
 * ongoing, top-priority status bar notification. GetViewUtils fills the Views holder from the
 * window and R.id, and initUI then sets the version text and attaches the logo tap counter.
 */
package com.alrilia.ylx.ui.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.NotificationCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.code19.library.SystemUtils;
import com.alrilia.ylx.R;
import com.alrilia.ylx.base.BaseActivity;
import com.alrilia.ylx.view.MyCustomToolbar;

import org.firefox.utils.GetViewUtils;

public class AboutUSActivity extends BaseActivity {
    Views v;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_about_us);
        initUI();
    }

    private void initUI() {
        v = (Views) GetViewUtils.CreateViewByHolder(getWindow(), Views.class, R.id.class);
        v.tvVersion.setText(String.format("版本号：%s", SystemUtils.getAppVersionName(mContext)));
        v.ivLogo.setOnClickListener(onLogoClick);
    }

    /**
     * Counts logo taps inside a 500 ms window measured from the first tap. Taps at 0, 200 and 400
     * ms give num values of 1, 2 and 3 and post the notification. A tap more than 500 ms after the
     * first resets both fields and is not itself counted, so the next tap opens a new window.
     */
    private View.OnClickListener onLogoClick = new View.OnClickListener() {
        private int num =0;
        private long time;
        @Override
        public void onClick(View v) {
            if(time==0){
                time = System.currentTimeMillis();
            }else{
                if(System.currentTimeMillis() - time>500){
                    time =0;
                    num =0;
                    return;
                }
            }
            num++;
            if(num>=3){
                createNotification();
            }
        }
    };

    NotificationManager nm;

    private NotificationCompat.Builder createNotification(){
        // The NotificationManager is fetched once and reused on later triple taps.
        if (nm == null) {
            nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext);
        builder.setContentTitle("高人汇更新")					//设置状态栏内的通知标题
                .setContentIntent(getDefaultIntent(0))
                .setTicker("开始更新!")				//通知首次出现在通知栏，带上升动画效果的
                .setWhen(System.currentTimeMillis())//通知产生的时间，会在通知信息里显示，一般是系统获取到的时间
                .setPriority(Notification.PRIORITY_MAX) 	//设置该通知优先级
                .setOngoing(true)					//ture，设置他为一个正在进行的通知。他们通常是用来表示一个后台任务,用户积极参与(如播放音乐)或以某种方式正在等待,因此占用设备(如一个文件下载,同步操作,主动网络连接)
                .setDefaults(Notification.DEFAULT_LIGHTS)	//使用当前的用户默认设置添加闪灯效果
                .setSmallIcon(R.mipmap.ic_launcher);
        // The id is always 0, so a repeated post replaces the earlier notification instead of
        // adding another.
        nm.notify(0, builder.build());
        return builder;
    }

    private PendingIntent getDefaultIntent(int flags){
        // Uses request code 1 with an empty Intent and passes the flags through;
        // createNotification passes 0.
        return PendingIntent.getActivity(this, 1, new Intent(), flags);
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        toolbar.setTitle("关于我们");
    }

    public class Views {
        ImageView ivLogo;
        TextView tvVersion;
    }
}

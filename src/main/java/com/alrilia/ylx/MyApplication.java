/*
 * Runs once per process before any activity starts: opens the preference store that
 * BasePreferences reads, then gives ImageLoader its default configuration so images can load.
 */
package com.alrilia.ylx;

import android.app.Application;

import com.alrilia.ylx.base.BasePreferences;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        BasePreferences.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}

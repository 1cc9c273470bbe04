/*
 * Stand-in for com.wq.photo.widget.PickConfig (the device's photo picker library; not served):
 * the Builder takes the settings the app gives and build() opens a plain picker screen that lists
 * the image files in the device's Pictures folder; the tapped one's path comes back, in an
 * ArrayList<String> under "data", to the activity for request PICK_REQUEST_CODE.
 */
package com.wq.photo.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class PickConfig {
    public static final int PICK_REQUEST_CODE = 10607;
    public static final int MODE_SINGLE_PICK = 1;

    public static class Builder {
        private final Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /*
         * The plain picker lists files and picks one: the look, camera, crop and count settings
         * have nothing to act on.
         */
        public Builder maxPickSize(int size) {
            return this;
        }

        public Builder isneedcamera(boolean needCamera) {
            return this;
        }

        public Builder spanCount(int count) {
            return this;
        }

        public Builder actionBarcolor(int color) {
            return this;
        }

        public Builder statusBarcolor(int color) {
            return this;
        }

        public Builder isneedcrop(boolean needCrop) {
            return this;
        }

        public Builder setUropOptions(UCrop.Options options) {
            return this;
        }

        public Builder isSqureCrop(boolean square) {
            return this;
        }

        public Builder pickMode(int mode) {
            return this;
        }

        public void build() {
            activity.startActivityForResult(new Intent(activity, PickerActivity.class), PICK_REQUEST_CODE);
        }
    }

    public static class PickerActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            final ArrayList<String> paths = new ArrayList<>();
            File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
            if (files != null) {
                Arrays.sort(files);
                for (File file : files) {
                    if (file.getName().toLowerCase().matches(".*\\.(jpg|jpeg|png|gif|webp)")) {
                        paths.add(file.getAbsolutePath());
                    }
                }
            }
            ListView listView = new ListView(this);
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, paths));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ArrayList<String> picked = new ArrayList<>();
                    picked.add(paths.get(position));
                    setResult(RESULT_OK, new Intent().putStringArrayListExtra("data", picked));
                    finish();
                }
            });
            setContentView(listView);
        }
    }
}

package com.alrilia.ylx.utils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class ImageLoaderUtils {
    private static final ImageLoaderUtils instance = new ImageLoaderUtils();

    public static ImageLoaderUtils getInstance() {
        return instance;
    }

    /**
     * Cached in memory and on disk, drawn with corners of the given radius in pixels.
     */
    public DisplayImageOptions getRoundImageLoaderOptions(int radius) {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(radius))
                .build();
    }
}

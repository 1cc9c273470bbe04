package com.alrilia.ylx.cfg;

/**
 * Where the backend is. The shipped host is the product's own; the system property
 * "ylx.api.url" points a run or a test at another server (the stand-in on this machine).
 */
public class Cfg {
    public static final String BASE_URL = "https://api.app.example/";

    public static String getBaseUrl() {
        return System.getProperty("ylx.api.url", BASE_URL);
    }

    /**
     * A full image URL for a server path; a path that already has a scheme stays as it is.
     */
    public static String GetImageUrl(String path) {
        if (path == null || path.isEmpty() || path.contains("://")) {
            return path;
        }
        return getBaseUrl() + (path.startsWith("/") ? path.substring(1) : path);
    }
}

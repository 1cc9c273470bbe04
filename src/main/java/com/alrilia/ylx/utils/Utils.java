package com.alrilia.ylx.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {
    /**
     * Date and time as the backend writes an order's Birthday: yyyy-MM-dd HH:mm.
     */
    public static String getTimeByAll(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }
}

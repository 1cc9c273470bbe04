package com.alrilia.ylx.utils;

import java.util.regex.Pattern;

/**
 * Finds contact details that would take a chat off the platform.
 */
public class FiltrationUtils {
    /** A QQ number: 5 to 11 digits, the first not 0, standing alone. */
    private static final Pattern QQ = Pattern.compile("(?<!\\d)[1-9]\\d{4,10}(?!\\d)");
    /** A WeChat id: a letter then 5 to 19 letters, digits, _ or -, after "微信", "vx", "wx" or "weixin". */
    private static final Pattern WECHAT = Pattern.compile("(微信|vx|wx|weixin|wechat)[号:：\\s]*[a-zA-Z][-_a-zA-Z0-9]{5,19}", Pattern.CASE_INSENSITIVE);

    public static boolean isQQorWechat(String text) {
        return text != null && (QQ.matcher(text).find() || WECHAT.matcher(text).find());
    }
}

/*
 * Reformats server timestamps into shorter display patterns and turns second counts into readable
 * text. The three stringToDate methods differ only in output pattern and share formatServerTime,
 * which builds new SimpleDateFormat objects on each call so that no formatter is shared between
 * threads.
 */
package com.obrozo.cc.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间显示; 服务器的时间格式为 yyyy-MM-dd HH:mm:ss
 */
public class TimeUtils {

    private static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String stringToDate_MD_HM(String time) {
        return formatServerTime(time, "MM-dd HH:mm");
    }

    public static String stringToDate_MD_HMS(String time) {
        return formatServerTime(time, "MM-dd HH:mm:ss");
    }

    public static String stringToDate_HM_MD(String time) {
        return formatServerTime(time, "HH:mm MM-dd");
    }

    /**
     * 无法解析的时间原样返回
     */
    private static String formatServerTime(String time, String pattern) {
        if (time == null) {
            return null;
        }
        SimpleDateFormat parser = new SimpleDateFormat(SERVER_PATTERN, Locale.CHINA);
        // Strict parsing rejects out-of-range parts, such as a 13th month, instead of rolling them
        // over.
        parser.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        Date date = parser.parse(time, position);
        // The index check rejects input with extra text after the seconds, which parse alone would
        // accept; such input is returned unchanged.
        if (date == null || position.getIndex() != time.length()) {
            return time;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 通话时长, 如 5秒, 1分5秒, 1小时0分5秒; 负数 (呼叫中) 按 0 秒
     */
    public static String getDurationTime(int sec) {
        sec = Math.max(sec, 0);
        int hours = sec / 3600;
        // For example, 3725 gives hours 1, then 125 / 60 = 2 minutes and 5 seconds, shown as
        // 1小时2分5秒.
        int minutes = sec % 3600 / 60;
        int seconds = sec % 60;
        if (hours > 0) {
            return hours + "小时" + minutes + "分" + seconds + "秒";
        }
        if (minutes > 0) {
            return minutes + "分" + seconds + "秒";
        }
        return seconds + "秒";
    }

    /**
     * 计时显示, 不足一小时为 mm:ss, 否则 hh:mm:ss; 负数按 0 秒
     */
    public static String getWatchTime(int sec) {
        sec = Math.max(sec, 0);
        int hours = sec / 3600;
        int minutes = sec % 3600 / 60;
        int seconds = sec % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        // Hours are padded to at least two digits but not capped, so 360000 seconds shows as
        // 100:00:00.
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }
}

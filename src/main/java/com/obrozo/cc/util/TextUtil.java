/*
 * Masks phone numbers for display by replacing the four digits before the last four with
 * asterisks.
 */
package com.obrozo.cc.util;

public class TextUtil {

    /**
     * 隐藏号码中间四位, 如 13800001234 显示为 138****1234
     */
    public static String getPhoneNumByIsMask(String phone) {
        return getPhoneNumByIsMask(phone, true);
    }

    /**
     * isMask 为 true 时隐藏末四位之前的四位 (不足 11 位的号码原样返回), null 返回 ""
     */
    public static String getPhoneNumByIsMask(String phone, boolean isMask) {
        if (phone == null) {
            return "";
        }
        if (!isMask || phone.length() < 11) {
            return phone;
        }
        // For 11 characters end is 7, so indexes 3 to 6 are masked; a 12-character number keeps
        // its first 4 and its last 4.
        int end = phone.length() - 4;
        return phone.substring(0, end - 4) + "****" + phone.substring(end);
    }
}

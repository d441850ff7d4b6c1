/*
 * Holds one address-book contact. At construction it derives an uppercase pinyin spelling of the
 * name, which is used for search, and a single group letter taken from the spelling's first
 * character. Names that don't start with A to Z go to the "#" group.
 */
package com.obrozo.tky.model;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 通讯录联系人: 姓名的拼音 (大写) 用于排序和搜索, 拼音首字母用于分组
 */
public class ContactUserName {

    private String name;
    private String phone;
    private String displayNameSpelling;
    private String letters;

    public ContactUserName(String name, String phone) {
        this.name = name;
        this.phone = phone;
        this.displayNameSpelling = toSpelling(name);
        // A null or empty name gives an empty spelling, which falls to '#'.
        char first = displayNameSpelling.isEmpty() ? '#' : displayNameSpelling.charAt(0);
        // Only A to Z count as a group: "alice" spells "ALICE" and gives "A", while "007" gives
        // "#".
        this.letters = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    /**
     * 汉字取第一个读音的拼音, 其它字符转大写原样保留
     */
    private static String toSpelling(String name) {
        // A null name becomes an empty spelling, so the group letter is "#".
        if (name == null) {
            return "";
        }
        // Output format: uppercase, no tone marks, and ü written as v.
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder spelling = new StringBuilder();
        for (char c : name.toCharArray()) {
            String[] pinyin = null;
            try {
                // pinyin4j returns null for characters that are not Chinese, so those go to the
                // branch below. For characters with more than one reading, only the first reading
                // is used.
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            if (pinyin != null && pinyin.length > 0) {
                spelling.append(pinyin[0]);
            } else {
                // Characters that are not Chinese are uppercased and kept, e.g. 'b' becomes 'B'
                // and digits stay the same.
                spelling.append(Character.toUpperCase(c));
            }
        }
        return spelling.toString();
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getDisplayNameSpelling() {
        return displayNameSpelling;
    }

    public String getLetters() {
        return letters;
    }
}

/*
 * Checks phone masking. The four digits before the last four become asterisks, and a false second
 * argument turns masking off. A short number such as 10086 comes back unmasked, and null comes
 * back as an empty string.
 */
package com.obrozo.cc.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextUtilTest {

    @Test
    public void masksTheFourDigitsBeforeTheLastFour() {
        assertEquals("138****5678", TextUtil.getPhoneNumByIsMask("13812345678"));
        // The mask counts from the end, so a country-code prefix stays visible.
        assertEquals("+86138****5678", TextUtil.getPhoneNumByIsMask("+8613812345678"));
        assertEquals("13812345678", TextUtil.getPhoneNumByIsMask("13812345678", false));
    }

    @Test
    public void shortOrMissingNumbersAreNotMasked() {
        assertEquals("10086", TextUtil.getPhoneNumByIsMask("10086"));
        assertEquals("", TextUtil.getPhoneNumByIsMask(""));
        assertEquals("", TextUtil.getPhoneNumByIsMask(null));
    }
}

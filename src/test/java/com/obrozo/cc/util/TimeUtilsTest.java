/*
 * Pins TimeUtils formatting. Server timestamps are reformatted into shorter date-time patterns,
 * and invalid or partial input is returned unchanged. Second counts become unit strings with the
 * Chinese characters for hours, minutes and seconds, or clock-style text.
 */
package com.obrozo.cc.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeUtilsTest {

    @Test
    public void serverTimeIsReformattedAndBadInputKept() {
        String time = "2024-03-05 14:07:09";
        assertEquals("03-05 14:07", TimeUtils.stringToDate_MD_HM(time));
        assertEquals("03-05 14:07:09", TimeUtils.stringToDate_MD_HMS(time));
        assertEquals("14:07 03-05", TimeUtils.stringToDate_HM_MD(time));
        // Month 13 fails to parse, so the input comes back untouched instead of rolling over into
        // the next year.
        assertEquals("2024-13-05 14:07:09", TimeUtils.stringToDate_MD_HM("2024-13-05 14:07:09"));
        assertEquals("2024-03-05", TimeUtils.stringToDate_MD_HM("2024-03-05"));
    }

    @Test
    public void durationsUseTheLargestUnitNeeded() {
        // A negative duration is shown as zero seconds.
        assertEquals("0秒", TimeUtils.getDurationTime(-1));
        assertEquals("59秒", TimeUtils.getDurationTime(59));
        assertEquals("1分5秒", TimeUtils.getDurationTime(65));
        // 3605 s is 1 hour, 0 minutes and 5 seconds; zero minutes are still printed once an hour
        // is shown.
        assertEquals("1小时0分5秒", TimeUtils.getDurationTime(3605));
        assertEquals("00:59", TimeUtils.getWatchTime(59));
        assertEquals("59:59", TimeUtils.getWatchTime(3599));
        // The clock form gets an hours field only from 3600 s up; 3599 s still shows as minutes
        // and seconds.
        assertEquals("01:00:01", TimeUtils.getWatchTime(3601));
    }
}

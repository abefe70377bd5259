package com.ixvafen.lawtest.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers for the exam countdown and answer timing.
 */
public class DateUtil {

    public static int nowYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** Today as "yyyy-MM-dd". */
    public static String nowDate() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** Unix time in seconds. */
    public static int getSecondTimestamp(Date date) {
        return (int) (date.getTime() / 1000);
    }

    /** Whole days from startDate to endDate (negative when endDate is earlier). */
    public static int getGapCount(Date startDate, Date endDate) {
        return (int) Math.round((endDate.getTime() - startDate.getTime()) / 86400000d);
    }
}

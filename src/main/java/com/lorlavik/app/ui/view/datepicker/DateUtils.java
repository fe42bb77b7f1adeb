/*
 * Compares dates written as "yyyy-MM-dd" strings, either against each other or against a month
 * given as a year and a 1-based month. Failed parses are handled differently: isDateBefore treats
 * an unparseable string as the current moment, while the two month checks return false. Each call
 * builds its own SimpleDateFormat, so no formatter is shared between threads.
 */
package com.lorlavik.app.ui.view.datepicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * The default lenient parsing rolls values over, so "2020-13-01" becomes 2021-01-01, and an
     * unparseable string falls back to the current time.
     */
    private static Date parseDate(String dateStr) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        try {
            date = format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            date = new Date();
        }
        return date;
    }


    /**
     * True when (otherYear, otherMonth) is not later than (thisYear, thisMonth). With this =
     * 2023-05, other 2023-06 gives false and other 2022-12 gives true. The second branch only
     * matters when the years are equal.
     */
    private static boolean isMonthNotAfter(int thisYear, int thisMonth, int otherYear, int otherMonth) {
        boolean isNotMore = true;
        if (otherYear > thisYear) {
            isNotMore = false;
        } else if (otherYear >= thisYear) {
            if (otherMonth > thisMonth) {
                isNotMore = false;
            }
        }
        return isNotMore;
    }

    /**
     * Returns true when the parsed date's month is the given month or later. For "2023-05-10",
     * month 4 of 2023 gives true and month 6 gives false.
     */
    public static boolean isDateNotAfterMonth(String dateStr, int year, int month) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        boolean isNotAfter = false;
        try {
            c.setTime(format.parse(dateStr));

            // Calendar months are zero-based
            isNotAfter = isMonthNotAfter(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, year, month);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Stays false when the string cannot be parsed.
        return isNotAfter;

    }

    /**
     * 判断第一个日期是否在第二个日期之前
     */
    public static boolean isDateBefore(String dateStr1, String dateStr2) {

        // Equal dates give false because before is strict.
        Date date1 = parseDate(dateStr1);
        Date date2 = parseDate(dateStr2);
        return date1.before(date2);

    }

    /**
     * Mirror of isMonthNotAfter: true when (otherYear, otherMonth) is not earlier than (thisYear,
     * thisMonth).
     */
    private static boolean isMonthNotBefore(int thisYear, int thisMonth, int otherYear, int otherMonth) {

        boolean isNotBefore = true;
        if (otherYear < thisYear) {
            isNotBefore = false;
        } else if (otherYear <= thisYear) {
            if (otherMonth < thisMonth) {
                isNotBefore = false;
            }
        }

        return isNotBefore;
    }

    /**
     * Returns true when the parsed date's month is the given month or earlier. For "2023-05-10",
     * month 5 of 2023 gives true and month 4 gives false. An unparseable string also returns
     * false.
     */
    public static boolean isDateNotBeforeMonth(String dateStr, int year, int month) {


        Calendar c = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        boolean isNotBefore = false;
        try {
            c.setTime(format.parse(dateStr));

            // Calendar months are zero-based
            isNotBefore = isMonthNotBefore(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, year, month);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return isNotBefore;

    }
}

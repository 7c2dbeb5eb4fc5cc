/*
 * Checks DateUtil's week and month arithmetic, formatting and parsing, comparisons, and the
 * readable relative and remaining-time texts. Fixed instants are built with at() in the default
 * time zone, so the expected strings hold only if DateUtil formats and parses in that same zone.
 * Tests that depend on the current time read the clock themselves and allow for it moving on
 * between readings. Texts that carry a unit word are checked only through their leading number.
 */
package com.jy.skip.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * The month is a zero-based Calendar constant. clear() zeroes every field first, milliseconds
     * included, so two calls with the same arguments give equal instants.
     */
    private static Calendar at(int year, int month, int day, int hour, int minute, int second) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month, day, hour, minute, second);
        return cal;
    }

    private static Calendar calendar(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    /**
     * Only the year and the day of year are compared, so whatever time of day DateUtil leaves on a
     * week bound does not matter.
     */
    private static void assertSameDay(Calendar expected, Date actual) {
        Calendar cal = calendar(actual);
        assertEquals(expected.get(Calendar.YEAR), cal.get(Calendar.YEAR));
        assertEquals(expected.get(Calendar.DAY_OF_YEAR), cal.get(Calendar.DAY_OF_YEAR));
    }

    /** The number that a relative or remaining-time text starts with; its unit word is hidden. */
    private static long leadingNumber(String text) {
        // Keeps only the leading digits, so "42 ..." gives 42. Text that does not start with a
        // digit is returned unchanged by replaceFirst and makes parseLong throw, which fails the
        // test.
        return Long.parseLong(text.replaceFirst("^(\\d+).*$", "$1"));
    }

    @Test
    public void weekBoundsAreSundayAndSaturdayAndStepBySevenDays() {
        Date first = DateUtil.getFirstDay4Week(0);
        Date last = DateUtil.getLastDay4Week(0);
        assertEquals(Calendar.SUNDAY, calendar(first).get(Calendar.DAY_OF_WEEK));
        assertEquals(Calendar.SATURDAY, calendar(last).get(Calendar.DAY_OF_WEEK));
        // The offset moves by whole weeks: week 1 starts seven days after week 0's Sunday, and
        // week -1 ends seven days before week 0's Saturday.
        Calendar nextFirst = calendar(first);
        nextFirst.add(Calendar.DATE, 7);
        assertSameDay(nextFirst, DateUtil.getFirstDay4Week(1));
        Calendar previousLast = calendar(last);
        previousLast.add(Calendar.DATE, -7);
        assertSameDay(previousLast, DateUtil.getLastDay4Week(-1));
    }

    @Test
    public void monthFromNowAndDaysInMonth() {
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.MONTH, 2);
        Calendar actual = calendar(DateUtil.getMonth4Now(2));
        assertEquals(expected.get(Calendar.YEAR), actual.get(Calendar.YEAR));
        assertEquals(expected.get(Calendar.MONTH), actual.get(Calendar.MONTH));
        // 2024 is a leap year, so any day in its February gives 29.
        assertEquals(29, DateUtil.getMonthDayNum(at(2024, Calendar.FEBRUARY, 10, 12, 0, 0).getTime()));
    }

    @Test
    public void formatDateNowAndSecondStamp() {
        Calendar cal = at(2024, Calendar.MARCH, 5, 7, 8, 9);
        assertEquals("2024-03-05 07:08:09", DateUtil.date2Str(PATTERN, cal.getTime()));
        // stamp2String takes seconds, hence the division by 1000, and it must give the same text
        // as formatting the Date itself.
        assertEquals("2024-03-05 07:08:09", DateUtil.stamp2String(PATTERN, cal.getTimeInMillis() / 1000));
        // A year-only pattern keeps the expected text equal to the clock's reading within one run.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), DateUtil.getNowDate("yyyy"));
    }

    @Test
    public void parseGivesDateOrNullAndStampOrMinusOne() {
        Calendar cal = at(2024, Calendar.MARCH, 5, 7, 8, 9);
        // Parsing the formatted text must give back the exact instant, and Date.equals holds only
        // because at() zeroed the milliseconds.
        assertEquals(cal.getTime(), DateUtil.str2Date(PATTERN, "2024-03-05 07:08:09"));
        // Both empty and unparseable text give null instead of throwing.
        assertNull(DateUtil.str2Date(PATTERN, ""));
        assertNull(DateUtil.str2Date(PATTERN, "not a date"));
        // str2stamp returns milliseconds, unlike stamp2String, which takes seconds; a failed parse
        // gives -1.
        assertEquals(cal.getTimeInMillis(), DateUtil.str2stamp(PATTERN, "2024-03-05 07:08:09"));
        assertEquals(-1, DateUtil.str2stamp(PATTERN, "not a date"));
    }

    @Test
    public void compareTwoDatesAndAgainstNow() {
        // Only the sign is checked: when the earlier date comes first, the result is negative.
        assertTrue(DateUtil.comPareToDate("yyyy-MM-dd", "2024-01-01", "2024-02-01") < 0);
        // One overload takes a millisecond stamp, here one minute in the past, and the other takes
        // a pattern and a text.
        assertTrue(DateUtil.comPareToNow(System.currentTimeMillis() - 60000) < 0);
        assertTrue(DateUtil.comPareToNow("yyyy-MM-dd", "2000-01-01") < 0);
    }

    @Test
    public void differTimeIsAbsolute() {
        // 10:00 minus 08:30 is 90 minutes, and 90 × 60000 = 5400000 ms. Swapping the arguments
        // gives the same value, so the result is absolute.
        assertEquals(5400000, DateUtil.differTime("yyyy-MM-dd HH:mm", "2024-01-15 10:00", "2024-01-15 08:30"));
        assertEquals(5400000, DateUtil.differTime("yyyy-MM-dd HH:mm", "2024-01-15 08:30", "2024-01-15 10:00"));
    }

    @Test
    public void relativeDateShowsHoursMinutesOrSeconds() {
        long now = System.currentTimeMillis();
        // The input is a seconds stamp. 5 h 30 min ago shows 5, so the extra minutes do not round
        // the hours up, and 7 min 30 s ago shows 7.
        assertEquals(5, leadingNumber(DateUtil.getRelativeDate((now - (5 * 3600 + 1800) * 1000L) / 1000)));
        assertEquals(7, leadingNumber(DateUtil.getRelativeDate((now - (7 * 60 + 30) * 1000L) / 1000)));
        long seconds = leadingNumber(DateUtil.getRelativeDate((now - 42000) / 1000));
        // The clock can cross a second boundary between reading now and the call, so either 42 or
        // 43 is accepted.
        assertTrue(seconds == 42 || seconds == 43);
    }

    @Test
    public void surplusShowsOnlyTheHighestNonZeroUnit() {
        long second = 1000, minute = 60 * second, hour = 60 * minute, day = 24 * hour;
        // The input is in milliseconds. 2 days 3 hours shows only 2, so lower units are dropped. 5
        // s 600 ms shows 5, so fractions are cut off. 999 ms is under one second and gives empty
        // text.
        assertEquals(2, leadingNumber(DateUtil.getSurplusDate(2 * day + 3 * hour)));
        assertEquals(3, leadingNumber(DateUtil.getSurplusDate(3 * hour + 4 * minute)));
        assertEquals(4, leadingNumber(DateUtil.getSurplusDate(4 * minute + 5 * second)));
        assertEquals(5, leadingNumber(DateUtil.getSurplusDate(5 * second + 600)));
        assertEquals("", DateUtil.getSurplusDate(999));
    }

    @Test
    public void sameDayOnlyWithinOneCalendarDay() {
        long morning = at(2024, Calendar.MARCH, 5, 0, 0, 1).getTimeInMillis();
        long night = at(2024, Calendar.MARCH, 5, 23, 59, 59).getTimeInMillis();
        long nextDay = at(2024, Calendar.MARCH, 6, 0, 0, 0).getTimeInMillis();
        // 00:00:01 and 23:59:59 of 5 March are the same day, while 23:59:59 and the next midnight,
        // only one second apart, are not.
        assertTrue(DateUtil.isSameDay(morning, night));
        assertFalse(DateUtil.isSameDay(night, nextDay));
    }

    @Test
    public void sec2TimeSplitsHoursMinutesSeconds() {
        // 11×3600 + 12×60 + 13 = 40333 seconds, which splits into "11", "12" and "13".
        assertArrayEquals(new String[]{"11", "12", "13"}, DateUtil.sec2Time(11 * 3600 + 12 * 60 + 13));
        // Only the trailing digit is checked, so any padding in front is left open.
        assertTrue(DateUtil.getFormat2Time(7).endsWith("7"));
    }
}

/*
 * Date and time helpers built on Calendar, SimpleDateFormat and android Time, all of which follow
 * the device's default time zone and locale. The pattern fields and the text pieces come from
 * StringCipher.decrypt. str2Date is the shared parser: comPareToDate, comPareToNow and str2stamp
 * go through it and turn its null result into an exception or -1, while differTime parses on its
 * own. Units differ: getRelativeDate and stamp2String take seconds, whereas comPareToNow,
 * isSameDay and getSurplusDate take milliseconds.
 */
package com.jy.skip.util;

import android.text.TextUtils;
import android.text.format.Time;

import com.jy.xposed.skip.StringCipher;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 *FileName: com.jy.skip.util.DateUtil
 */
public class DateUtil {
    /**
     * Each pattern string is produced once by StringCipher.decrypt, when the class is initialized.
     */
    public static final String datePatternOne = StringCipher.decrypt("");
    public static final String datePatternTwo = StringCipher.decrypt("");
    public static final String datePatternThree = StringCipher.decrypt("");
    public static final String datePatternFour = StringCipher.decrypt("");
    public static final String datePatternFive = StringCipher.decrypt("");
    public static final String yearDatePattern = StringCipher.decrypt("");
    public static final String datePatternSeven = StringCipher.decrypt("");
    public static final String datePatternEight = StringCipher.decrypt("");
    public static final String datePatternNine = StringCipher.decrypt("");
    public static final String datePatternTen = StringCipher.decrypt("");
    public static final String datePatternEleven = StringCipher.decrypt("");

    /**
     * @param weeks 相对当前的周数
     * getFirstDay4Week(0)获得当前这周的第一天,星期天是第一天
     * getFirstDay4Week(1):获得下一个周的第一天
     * getFirstDay4Week(-1):获得上一个周的第一天
     */
    public static Date getFirstDay4Week(int weeks) {
        // The date is shifted by whole weeks and then the day of the week is set; Calendar places
        // Sunday inside the week of the shifted date under the locale's first weekday, and the
        // time of day stays that of now.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, weeks * 7);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        return cal.getTime();
    }

    /**
     * @param weeks 相对当前的周数
     * getLastDay4Week(0)获得当前这周的最后一天,星期六是最后一天
     * getLastDay4Week(1):获得下一个周的最后一天
     * getLastDay4Week(-1):获得上一个周的最后一天
     */
    public static Date getLastDay4Week(int weeks) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, weeks * 7);
        // This works like getFirstDay4Week, but it sets Saturday within the shifted week and keeps
        // the current time of day.
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        return cal.getTime();
    }

    public static String getFormat2Time(int time) {
        // Values below 10, negatives included, get a decrypted prefix before the number, while 10
        // and above print as they are, so 12 gives "12".
        return time < 10 ? StringCipher.decrypt("")+time : time + "";
    }

    public static Date getMonth4Now(int month) {
        Calendar cal = Calendar.getInstance();
        // Calendar clamps the day when the target month is shorter, so March 31 moved by -1 month
        // lands on the last day of February.
        cal.add(Calendar.MONTH, month);
        return cal.getTime();
    }

    /**
     * 获得月有几天
     */
    public static int getMonthDayNum(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // getActualMaximum gives the length of the month that holds the date, from 28 to 31, for
        // example 29 for February of a leap year.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static String getNowDate(String pattern) {
        return date2Str(pattern, new Date());
    }

    /**
     * 秒级时间戳转为相对当前时间的描述
     */
    public static String getRelativeDate(long datetime) {
        SimpleDateFormat sdf;
        String format = "";
        Date reference = new Date();
        // The input is in seconds and is scaled to milliseconds here; if the delta is zero or
        // less, meaning now or a future time, a fixed decrypted text is returned.
        Date date = new Date(datetime * 1000);
        long delta = reference.getTime() - date.getTime();
        if (delta <= 0) {
            format = StringCipher.decrypt("");
        } else {
            // Each unit is taken with a remainder and only the largest non-zero unit is shown, so
            // a delta of 90 minutes gives diffhours 1 and returns the hours text; years count
            // 365-day blocks and ignore leap days.
            long diffseconds = delta / 1000 % 60;
            long diffminutes = delta / (60 * 1000) % 60;
            long diffhours = delta / (60 * 60 * 1000) % 24;
            long diffdays = delta / (24 * 60 * 60 * 1000) % 365;
            long diffyears = (delta / (24 * 60 * 60 * 1000)) / 365;

            if (diffyears > 0) {// 一年以前
                sdf = new SimpleDateFormat(yearDatePattern);
                format = sdf.format(date);
            } else {
                if (diffdays > 0) {// 一天以前
                    // From one day up to 365 days, the date is formatted with an inline decrypted
                    // pattern rather than with yearDatePattern.
                    sdf = new SimpleDateFormat(StringCipher.decrypt(""));
                    format = sdf.format(date);
                } else {
                    if (diffhours > 0) {
                        format = diffhours + StringCipher.decrypt("");
                    } else {
                        // Under one hour the minutes are shown if there are any, otherwise the
                        // seconds, which can be 0 when the delta is under one second.
                        if (diffminutes > 0) {
                            format = diffminutes + StringCipher.decrypt("");
                        } else
                            format = diffseconds + StringCipher.decrypt("");
                    }
                }
            }
        }
        return format;
    }

    /**
     * 获取剩余时间
     * 显示时间规则：天>小时>分钟>秒，只显示最高的非零级别
     */
    public static String getSurplusDate(long datetime) {
        //1天有 24 * 3600 * 1000 毫秒
        int day = (int) (datetime / 86400000);
        // The input here is in milliseconds, so 90000000 gives day 1 and the method returns at
        // once without looking at the leftover hours.
        if (day > 0) {
            return day + StringCipher.decrypt("");
        }
        // The remainder drops whole days before the hour check, so 5400000 gives hour 1; minutes
        // and seconds are found the same way.
        datetime = datetime % 86400000;
        //1小时有 3600 * 1000 毫秒
        int hour = (int) (datetime / 3600000);
        if (hour > 0) {
            return hour + StringCipher.decrypt("");
        }
        datetime = datetime % 3600000;
        //1分钟有 60 * 1000 毫秒
        int minutes = (int) (datetime / 60000);
        if (minutes > 0) {
            return minutes + StringCipher.decrypt("");
        }
        datetime = datetime % 60000;
        int seconds = (int) (datetime / 1000);
        if (seconds > 0) {
            return seconds + StringCipher.decrypt("");
        }
        // An empty string is returned for anything under one second, including zero and negative
        // input.
        return "";
    }


    public static boolean isSameDay(long a, long b) {
        Time time_a = new Time();
        // Both millisecond instants are split into year, month and day in the default time zone
        // and the time of day is ignored, so 23:59 and 00:01 of the next day do not match.
        time_a.set(a);
        int thenYear = time_a.year;
        int thenMonth = time_a.month;
        int thenMonthDay = time_a.monthDay;

        Time time_b = new Time();
        time_b.set(b);
        return (thenYear == time_b.year) && (thenMonth == time_b.month)
                && (thenMonthDay == time_b.monthDay);
    }

    /**
     * long类型时间格式化，秒转数组
     */
    public static String[] sec2Time(long second) {
        // There is no day part, so the hours can pass 24; 3725 seconds gives hours 1, surplus 125,
        // minute 2 and second 5, and each part then goes through getFormat2Time.
        int hours = (int) (second / 3600);
        long surplus = (second - hours * 60 * 60);
        int minute = (int) (surplus / 60);
        second = surplus - minute * 60;

        String strHour = getFormat2Time(hours);
        String strMinute = getFormat2Time(minute);
        String strSecond = getFormat2Time((int) second);
        return new String[]{strHour, strMinute, strSecond};
    }

    public static int comPareToDate(String pattern, String startDateStr,
                                    String endDateStr) {
        // Both strings are parsed with the same pattern; if either is empty or fails to parse, the
        // exception carries the first string that failed, checking the start first.
        Date dateStart = str2Date(pattern, startDateStr);
        Date dateEnd = str2Date(pattern, endDateStr);
        if (dateStart == null || dateEnd == null)
            throw new IllegalArgumentException(dateStart == null ? startDateStr : endDateStr);
        // The result follows Date.compareTo: it is negative when the start is earlier, 0 when the
        // two are equal, and positive when the start is later.
        return dateStart.compareTo(dateEnd);
    }

    /**
     * Long类型时间戳与当前时间比较大小 负数说明this在now前
     */
    public static int comPareToNow(long dateStamp) {
        // The stamp is taken as milliseconds, unlike stamp2String, which takes seconds.
        Date dateThis = new Date(dateStamp);
        Date dateNow = new Date();
        return dateThis.compareTo(dateNow);
    }

    /**
     * 用指定格式的日期字符串与当前时间比较大小
     */
    public static int comPareToNow(String pattern, String dateStr) {
        Date thisDate = str2Date(pattern, dateStr);
        if (thisDate == null)
            throw new IllegalArgumentException(dateStr);
        Date dateNow = new Date();
        return thisDate.compareTo(dateNow);

    }


    /**
     * 把指定格式的date型日期变爲String型
     */
    public static String date2Str(String pattern, Date date) {
        return new SimpleDateFormat(pattern).format(date);
    }


    /**
     * differTime:. <br/>
     * differ time
     *
     * @param pattern    the pattern
     * @param startDate  the startDate
     * @param finishDate the finishDate
     * @return 时间差 long 型，日期解析失败返回 -1
     */
    public static long differTime(String pattern, String startDate,
                                  String finishDate) {
        long differ;
        SimpleDateFormat formatter = new SimpleDateFormat(
                pattern);
        try {
            // One formatter parses both strings; any ParseException gives -1, which stands apart
            // from normal results because they pass through Math.abs and are never negative.
            Date beginDates = formatter.parse(startDate);
            Date endDates = formatter.parse(finishDate);
            // 将得到的日期做差 得到毫秒
            differ = beginDates.getTime() - endDates.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
        // 返回差值绝对值
        return Math.abs(differ);
    }


    /**
     * @return 返回long型时间戳
     * @Description 用指定格式的日期字符串变为long型时间戳
     */
    public static long str2stamp(String pattern, String dateStr) {
        Date date = str2Date(pattern, dateStr);
        // A result of -1 means str2Date returned null, because the string was empty or did not
        // parse; otherwise the value is in milliseconds.
        if (date != null)
            return date.getTime();
        return -1;
    }

    /**
     * @return 用long型时间戳转为指定格式的日期字符串
     */
    public static String stamp2String(String pattern, long timeStamp) {
        // The stamp is in seconds and is multiplied by 1000, so a value from str2stamp, which is
        // in milliseconds, must be divided by 1000 before it is passed here.
        return new SimpleDateFormat(pattern).format(new Date(timeStamp * 1000));
    }

    //把指定格式的日期字符串转为date型
    public static Date str2Date(String pattern, String dateStr) {
        // TextUtils.isEmpty treats both null and "" as empty, so the method returns null without
        // parsing; a parse failure prints its trace and also gives null.
        if (TextUtils.isEmpty(dateStr))
            return null;
        try {
            return new SimpleDateFormat(pattern).parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}

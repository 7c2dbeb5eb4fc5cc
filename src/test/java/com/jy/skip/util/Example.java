/*
 * Prints results instead of asserting them, so the test passes whenever no call throws.
 */
package com.jy.skip.util;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What a caller of this library writes: a few utilities on sample input, printing what they return.
 * Run it with: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        byte[] key = ByteUtils.hexStringToByteArray("0F1E2D3C");
        byte[] data = "skip".getBytes("UTF-8");
        // "skip" encodes to four UTF-8 bytes, the same length as the four-byte key, so byteXOR
        // returns an array rather than null.
        byte[] masked = ByteUtils.byteXOR(data, key);
        System.out.println("\"skip\" as hex:        " + ByteUtils.byteArrayToHexString(data));
        System.out.println("xor with 0F1E2D3C:    " + ByteUtils.byteArrayToHexString(masked));
        // The null in the middle is skipped, so eight bytes are printed, data followed by masked.
        System.out.println("joined:               " + ByteUtils.byteArrayToHexString(ByteUtils.concatArrays(data, null, masked)));

        String pattern = "yyyy-MM-dd HH:mm";
        System.out.println("today:                " + DateUtil.getNowDate(pattern));
        System.out.println("this week's Sunday:   " + DateUtil.date2Str("yyyy-MM-dd EEE", DateUtil.getFirstDay4Week(0)));
        System.out.println("days in Feb 2024:     " + DateUtil.getMonthDayNum(DateUtil.str2Date("yyyy-MM-dd", "2024-02-10")));
        System.out.println("08:30 to 10:00 in ms: " + DateUtil.differTime(pattern, "2024-01-15 08:30", "2024-01-15 10:00"));
        System.out.println("40333 s as h/m/s:     " + Arrays.toString(DateUtil.sec2Time(40333)));
        long morning = DateUtil.str2stamp(pattern, "2024-01-15 00:10");
        // Both stamps are parsed with the same pattern, 00:10 and 23:50 of one day, so the line
        // should print true.
        System.out.println("00:10 and 23:50 same day? " + DateUtil.isSameDay(morning, DateUtil.str2stamp(pattern, "2024-01-15 23:50")));
        System.out.println("2.71828 to 2 places:  " + FormatUtil.formatDouble2(2.71828));

        // The Object[] holds the constructor arguments, here one String, so StringBuilder(String)
        // is used. append is called only for its effect, and reverse then returns "litu-piks".
        Object text = ReflectUtil.newInstance(StringBuilder.class, new Object[]{"skip"});
        ReflectUtil.invokeMethod(text, "append", "-util");
        System.out.println("reversed by reflect:  " + ReflectUtil.invokeMethod(text, "reverse"));
        // The class is passed by name as a String rather than as a Class.
        System.out.println("Integer.MAX_VALUE:    " + ReflectUtil.getStaticProperty("java.lang.Integer", "MAX_VALUE"));
    }
}

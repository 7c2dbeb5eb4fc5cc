/*
 * Formats a double to a given number of decimals through a format string built from decrypted
 * pieces, or rounds it to two decimals as a number.
 */
package com.jy.skip.util;

import com.jy.xposed.skip.StringCipher;

/**
 *FileName: com.jy.skip.util.FormatUtil
 */
public class FormatUtil {
    /**
     * @param f 保留小数的位数
     */
    public static String formatDecimal(double number, int f) {
        return String.format(StringCipher.decrypt("S08=")+f+StringCipher.decrypt("CA=="), number);
    }


    // 格式化double变为整型和小数点后两位
    public static double formatDouble2(double number) {
        // The value is scaled by 100, rounded half up with Math.round and scaled back, so 1.236
        // becomes 124 and then 1.24.
        return (double) Math.round(number * 100) / 100;
    }

}

/*
 * Static helpers that turn byte arrays into uppercase hex text and back, XOR two arrays of equal
 * length, and join several arrays into one. No method keeps state; each builds a new array or
 * string from its arguments and returns it.
 */
package com.jy.skip.util;

import com.jy.xposed.skip.StringCipher;

/**
 *FileName: com.jy.skip.util.ByteUtils
 *Description:字节操作类
 */


public class ByteUtils {

    /**
     * byte 数组转十六进制字符串
     */

    public static String byteArrayToHexString(byte[] byteArray) {
        // 首先初始化一个字符数组，用来存放每个16进制字符
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E', 'F'};
        // new一个字符数组，这个就是用来组成结果字符串的（解释一下：一个byte是八位二进制，也就是2位十六进制字符（2的8次方等于16的2次方））
        char[] resultCharArray = new char[byteArray.length * 2];
        // 遍历字节数组，通过位运算（位运算效率高），转换成字符放到字符数组中去
        for (int i = 0; i < byteArray.length; i++) {
            // Masking with 0xff turns the signed byte into 0..255, so a byte of -1 becomes 255 and
            // prints as "FF" instead of indexing the table with a negative value.
            int index = byteArray[i] & 0xff;
            // The high four bits choose the first character and the low four bits choose the
            // second, so 0xA7 gives 10 and then 7, which prints as "A7".
            resultCharArray[i * 2] = hexDigits[index >>> 4];
            resultCharArray[i * 2 + 1] = hexDigits[index & 0xf];
        }
        // 字符数组组合成字符串返回
        return new String(resultCharArray);
    }

    /**
     * 2个相同长度的数组按异或进行运算,长度不同就返回为空
     *
     * @param b1 byte数组
     * @param b2 byte数组
     * @return 异或后的byte数组
     */
    public static byte[] byteXOR(byte[] b1, byte[] b2) {
        // Arrays of different lengths give null rather than an exception, so callers must check
        // the result; otherwise byte i of the result is b1[i] XOR b2[i].
        if (b1.length != b2.length)
            return null;
        byte[] result = new byte[b1.length];
        for (int i = 0, j = b1.length; i < j; i++) {
            result[i] = (byte) (b1[i] ^ b2[i]);
        }
        return result;
    }


    /**
     * 将可变参数multiple byte array通过System.arraycopy拼接成一个byte array返回
     *
     * @param arrays 可变参数arrays
     * @return 一个byte array
     */
    public static byte[] concatArrays(byte[]... arrays) {
        // Both passes skip null entries so the sizing pass and the copy pass stay in step; with no
        // arguments, or only nulls, the result is an empty array.
        int length = 0;
        for (byte[] array : arrays) {
            if (array == null) continue;
            length += array.length;
        }
        byte[] result = new byte[length];
        int index = 0;
        for (byte[] array : arrays) {
            if (array == null) continue;
            System.arraycopy(array, 0, result, index, array.length);
            index += array.length;
        }
        return result;
    }

    /**
     * 十六进制String转byte,在这里要注意一下传过来的String格式要求
     *
     * @param hexString 十六进制字符串形式的String
     * @return 字节码
     */
    public static byte[] hexStringToByteArray(String hexString) {
        int len = hexString.length();
        // Each byte needs two characters, so odd-length input is refused before any work is done.
        if (len % 2 == 1) {
            throw new IllegalArgumentException(StringCipher.decrypt(""));
        }
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            // Two characters make one byte, high digit first, so "7f" gives 7 << 4 plus 15, which
            // is 127; either letter case works, but every character must be a hex digit.
            data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                    + Character.digit(hexString.charAt(i + 1), 16));
        }
        return data;
    }


}

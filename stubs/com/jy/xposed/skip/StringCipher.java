/*
 * Stand-in for the app's decoder of its hidden strings, which is not rebuilt here.
 * It decodes nothing: decrypt hands its argument back as it is.
 */
package com.jy.xposed.skip;

public class StringCipher {
    public static String decrypt(String value) {
        return value;
    }
}

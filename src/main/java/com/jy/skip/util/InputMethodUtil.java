/*
 * Shows, hides or toggles the soft keyboard through the InputMethodManager service, which is
 * looked up by a name produced by StringCipher.decrypt.
 */
package com.jy.skip.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jy.xposed.skip.StringCipher;

/**
 *FileName: com.jy.skip.util.InputMethodUtil
 */
public class InputMethodUtil {
    /**
     * 输入法的显示与隐藏
     */
    public static void toggleInputMethod(Context context) {
        ((InputMethodManager) context//得到输入法管理器
                .getSystemService(StringCipher.decrypt("")))
                .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 输入法的关闭
     */
    public static void closeInputMethod(Activity ac) {
        // With no focused view there is no window token to hide the keyboard from, so the method
        // does nothing.
        if (ac.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) ac
                    .getSystemService(StringCipher.decrypt(""));
            inputMethodManager.hideSoftInputFromWindow(ac.getCurrentFocus()
                            .getWindowToken(),
                    0);
        }
    }

    /**
     * 输入法的打开
     */
    public static void openInputMethod(Context context, View view) {
        // The view takes focus first because showSoftInput works on the view that is to receive
        // input; with SHOW_FORCED, the keyboard stays open until it is hidden explicitly.
        view.requestFocus();
        InputMethodManager inputMethodManager = ((InputMethodManager) context
                .getSystemService(StringCipher.decrypt("")));
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }
}

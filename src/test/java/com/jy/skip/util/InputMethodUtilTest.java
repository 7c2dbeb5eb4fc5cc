/*
 * Checks that closeInputMethod on a freshly set-up Activity where no view holds focus neither
 * throws nor shows the soft keyboard. The keyboard state is read through the input method
 * manager's Robolectric shadow.
 */
package com.jy.skip.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InputMethodUtilTest {

    @Test
    public void closeDoesNothingWhenNoViewHasFocus() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This precondition is asserted first so that the test really exercises the no-focus path.
        assertNull(activity.getCurrentFocus());
        InputMethodUtil.closeInputMethod(activity);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}

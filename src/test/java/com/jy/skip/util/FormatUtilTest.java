/*
 * Checks formatDouble2 rounding to two places: 3.14159 drops its tail, and 1.125, exactly halfway,
 * rounds up to 1.13.
 */
package com.jy.skip.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormatUtilTest {

    @Test
    public void formatDouble2RoundsToTwoPlacesHalfUp() {
        assertEquals(3.14, FormatUtil.formatDouble2(3.14159), 0.0);
        assertEquals(1.13, FormatUtil.formatDouble2(1.125), 0.0);
    }
}

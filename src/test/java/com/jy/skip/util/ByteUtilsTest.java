/*
 * Checks the byte helpers on short fixed inputs, one behaviour per test: hex encoding, hex
 * decoding, XOR of two arrays and concatenation.
 */
package com.jy.skip.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ByteUtilsTest {

    @Test
    public void hexEncodeIsUpperCaseTwoDigitsAByte() {
        // Each byte gives exactly two digits. 0x00 gives "00" and 0x1f gives "1F", so leading
        // zeros are kept, and 0xab gives "AB", so letters are upper case.
        assertEquals("001FABFF", ByteUtils.byteArrayToHexString(new byte[]{0x00, 0x1f, (byte) 0xab, (byte) 0xff}));
    }

    @Test
    public void hexDecodeTakesEitherCaseAndRefusesOddLength() {
        assertArrayEquals(new byte[]{0x00, 0x1f, (byte) 0xab, (byte) 0xff}, ByteUtils.hexStringToByteArray("001fABff"));
        // Three hex digits cannot form whole bytes, so decoding is expected to throw rather than
        // return a shorter array.
        assertThrows(IllegalArgumentException.class, () -> ByteUtils.hexStringToByteArray("abc"));
    }

    @Test
    public void xorOfSameLengthArraysElseNull() {
        assertArrayEquals(new byte[]{(byte) 0xf0, 0x0f}, ByteUtils.byteXOR(new byte[]{0x0f, (byte) 0xf0}, new byte[]{(byte) 0xff, (byte) 0xff}));
        // Lengths 2 and 1 differ, so the result is null rather than an array.
        assertNull(ByteUtils.byteXOR(new byte[]{1, 2}, new byte[]{1}));
    }

    @Test
    public void concatJoinsInOrderSkippingNulls() {
        // The null middle argument adds no bytes, and 1, 2, then 3 keep their order.
        assertArrayEquals(new byte[]{1, 2, 3}, ByteUtils.concatArrays(new byte[]{1, 2}, null, new byte[]{3}));
    }
}

/*
 * Computes the MD5 digest of a byte array and renders it as lower-case hexadecimal with two
 * characters per byte, so the 16-byte digest always becomes a 32-character string.
 */
package com.android.icredit.utils;

import java.security.MessageDigest;

public class MD5 {
    private MD5() {
    }

    /**
     * Returns the MD5 digest of the input as a lower-case hex string, or null on failure.
     */
    public static final String digestToHex(byte[] input) {
        final char[] HEX_DIGITS = new char[]{
                '0', '1', '2', '3',
                '4', '5', '6', '7',
                '8', '9', 'a', 'b',
                'c', 'd', 'e', 'f'};
        try {
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            mdInst.update(input);
            byte[] md = mdInst.digest();
            int length = md.length;
            char[] hexChars = new char[length * 2];
            int k = 0;
            for (int i = 0; i < length; i++) {
                byte b = md[i];
                // The byte is widened to a sign-extended int, so the mask keeps only the high
                // nibble: for 0xAB (-85), >>> 4 then & 0xf gives 0xA, written as 'a', and the next
                // line writes 'b'.
                hexChars[k++] = HEX_DIGITS[b >>> 4 & 0xf];
                hexChars[k++] = HEX_DIGITS[b & 0xf];
            }
            return new String(hexChars);
        } catch (Exception e) {
            // Any exception, such as a null input or an unavailable algorithm, is swallowed and
            // turned into a null result.
            return null;
        }
    }
}

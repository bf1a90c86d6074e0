/*
 * Builds random alphanumeric strings from SecureRandom.
 */
package com.ellelix.zcgamesdk.util;

import java.security.SecureRandom;

public final class StringRandom {

    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String getStringRandom(int length) {
        // Length 0 gives ""; a negative length makes StringBuilder throw
        // NegativeArraySizeException.
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each character is drawn uniformly from the 62 in CHARS.
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}

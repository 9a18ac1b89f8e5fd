package com.sellevan.fitness.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Turns a password into what the older screens send and keep: the lower-case hex MD5 of its bytes
 * in the given charset, so the plain password never leaves the phone.
 */
public class CryptoUtils {

    public static String encrypt(String text, String charset) {
        // Null in gives null out rather than an error.
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName(charset)));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte prints as exactly two hex digits, e.g. -1 as ff and 10 as 0a, so the
                // result is always 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is required on every Java platform, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}

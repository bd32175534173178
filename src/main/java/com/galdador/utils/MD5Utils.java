/*
 * Hashes text with MD5 over its UTF-8 bytes and writes the 16-byte digest as 32 hex characters.
 * md5Encode returns them in lower case, and md5EncodeOth upper-cases md5Encode's result.
 */
package com.galdador.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    /**
     * UTF-8 字节的 MD5，32 位小写十六进制
     */
    public static String md5Encode(String text) {
        try {
            // A null text throws NullPointerException, which escapes because the catch below only
            // handles NoSuchAlgorithmException.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff gives a value from 0 to 255, and %02x pads it to two digits, so byte
                // 0x0a becomes "0a" rather than "a" and the length stays at 32.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 合作方接口签名用：UTF-8 字节的 MD5，32 位大写十六进制
     */
    public static String md5EncodeOth(String text) {
        return md5Encode(text).toUpperCase();
    }
}

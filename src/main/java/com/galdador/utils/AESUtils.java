/*
 * Two static helpers AES-encrypt UTF-8 text and return the ciphertext as single-line Base64, with
 * no line breaks because of NO_WRAP. Both use the key's UTF-8 bytes directly as the AES key. Any
 * failure, including a null argument, becomes an IllegalStateException that wraps the cause.
 */
package com.galdador.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {

    /**
     * AES/ECB/PKCS5Padding，密钥为 16 个字符，结果为 Base64
     */
    public static String encrypt(String text, String key) {
        // The key must be 16, 24 or 32 UTF-8 bytes, or init throws; a 16-character key containing
        // one Chinese character is 18 bytes and fails. PKCS5 padding always adds 1–16 bytes, so 20
        // bytes of text become 32 bytes of ciphertext and 44 Base64 characters.
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 合作方接口用：AES/CBC/PKCS5Padding，16 个字符的密钥同时作偏移量，结果为 Base64
     */
    public static String encryptCbc(String text, String key) {
        try {
            // The same bytes serve as both key and IV, and an AES IV must be exactly 16 bytes.
            // Unlike encrypt, this method therefore accepts only 16-byte keys, and a 24- or
            // 32-byte key fails at init.
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes));
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

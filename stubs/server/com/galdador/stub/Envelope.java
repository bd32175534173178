// Stands in for the insurer's API server: its side of the request envelope
// {"m": md5 signature, "p": AES text} that the app's EncryptUtils builds.
package com.galdador.stub;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class Envelope {
    /** Same keys and substrings as EncryptUtils. */
    public static final String AES_KEY = "AES_KEY_PLACEHOLDER_0000".substring(3, 19);
    public static final String MD5_KEY = "MD5_KEY_PLACEHOLDER".substring(3, 13);

    private Envelope() {
    }

    /** AES/ECB/PKCS5Padding, standard Base64; IllegalArgumentException when the text is not valid. */
    public static String decrypt(String base64) {
        return new String(cipher(Cipher.DECRYPT_MODE, Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    /** Lowercase hex MD5 of the UTF-8 bytes. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The signature m of a decrypted data text. */
    public static String sign(String data) {
        return md5(data + MD5_KEY);
    }

    private static byte[] cipher(int mode, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }
}

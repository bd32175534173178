/*
 * Reads and writes app settings and login data in one named private SharedPreferences file. Each
 * setter writes one key and commits at once, and getters supply defaults when a key is absent. The
 * two stored passwords pass through seal on write and open on read. These encrypt with AES-GCM
 * under a key that pwdKey loads from, or first creates in, the Android key store.
 */
package com.galdador.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public class SharePreferenceUtil {

    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    /** The key store alias of the AES key that seals the saved passwords. */
    private static final String PWD_KEY_ALIAS = "ehealth_pwd";

    /**
     * One editor is kept for the object's life and reused by every setter; commit writes
     * synchronously and its boolean result is ignored.
     */
    public SharePreferenceUtil(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    public Boolean getPushServiceState() {
        // Defaults to true, so the push service counts as on until it is set otherwise.
        return sp.getBoolean("serviceState", true);
    }

    public void setPushServiceState(boolean state) {
        editor.putBoolean("serviceState", state);
        editor.commit();
    }

    public String getProvince() {
        return sp.getString("province", "");
    }

    public void setProvince(String province) {
        editor.putString("province", province);
        editor.commit();
    }

    public int getCity() {
        return sp.getInt("city", 0);
    }

    public void setCity(int city) {
        editor.putInt("city", city);
        editor.commit();
    }

    public Integer getImg() {
        return sp.getInt("img", 0);
    }

    public void setImg(int img) {
        editor.putInt("img", img);
        editor.commit();
    }

    public boolean getIsStart() {
        return sp.getBoolean("isStart", false);
    }

    public void setIsStart(boolean isStart) {
        editor.putBoolean("isStart", isStart);
        editor.commit();
    }

    public void setIsFirst(boolean is_first) {
        editor.putBoolean("isFirst", is_first);
        editor.commit();
    }

    /**
     * Defaults to true until setIsFirst(false) is stored.
     */
    public boolean getisFirst() {
        return sp.getBoolean("isFirst", true);
    }

    public void setHotFunctions(String hotFuncitons) {
        editor.putString("hotFunctions", hotFuncitons);
        editor.commit();
    }

    public String getHotFunctions() {
        return sp.getString("hotFunctions", "");
    }

    public void setACCT_STS(boolean ACCT_STS) {
        // Stored under the key ACCT_NO_STS; the getter reads the same key.
        editor.putBoolean("ACCT_NO_STS", ACCT_STS);
        editor.commit();
    }

    public boolean getACCT_STS() {
        return sp.getBoolean("ACCT_NO_STS", false);
    }

    public void setUSUS_ID(String USUS_ID) {
        editor.putString("USUS_ID", USUS_ID);
        editor.commit();
    }

    public String getUSUS_ID() {
        return sp.getString("USUS_ID", "");
    }

    public void setUSUS_PWD(String USUS_PWD) {
        // Kept sealed; if sealing throws, an empty string is stored in place of the password.
        editor.putString("USUS_PWD", seal(USUS_PWD));
        editor.commit();
    }

    public String getUSUS_PWD() {
        // An absent key yields "", which open returns unchanged since it has no ':'.
        return open(sp.getString("USUS_PWD", ""));
    }

    public void setREMEMBER_STS(boolean REMEMBER_STS) {
        editor.putBoolean("REMEMBER_STS", REMEMBER_STS);
        editor.commit();
    }

    public boolean getREMEMBER_STS() {
        return sp.getBoolean("REMEMBER_STS", false);
    }

    public void setLoginByFigurePrint(boolean FIGURE_PRINT) {
        editor.putBoolean("FIGURE_PRINT", FIGURE_PRINT);
        editor.commit();
    }

    public boolean getLoginByFigurePrint() {
        return sp.getBoolean("FIGURE_PRINT", false);
    }

    public void setFigurePrintUserID(String FIGURE_PRINT_USER_ID) {
        editor.putString("FIGURE_PRINT_ID", FIGURE_PRINT_USER_ID);
        editor.commit();
    }

    public String getFigurePrintUserID() {
        return sp.getString("FIGURE_PRINT_ID", "");
    }

    public void setFigurePrintUserPWD(String FIGURE_PRINT_PWD) {
        editor.putString("FIGURE_PRINT_PWD", seal(FIGURE_PRINT_PWD));
        editor.commit();
    }

    public String getFigurePrintUserPWD() {
        return open(sp.getString("FIGURE_PRINT_PWD", ""));
    }

    /**
     * Encrypts a password with an AES key kept in the Android key store (API 23 and up), as
     * "iv:data" in Base64. Below API 23, where the key store has no AES keys, the value is kept
     * as it is; if the key store fails, nothing is kept.
     */
    private static String seal(String value) {
        // Empty or null values, and all values on devices below API 23, skip encryption; open
        // returns them as they are as long as they contain no ':'.
        if (TextUtils.isEmpty(value) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return value;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // With no IV supplied, the cipher picks a fresh random IV, so it is read back with
            // getIV and stored alongside the data.
            cipher.init(Cipher.ENCRYPT_MODE, pwdKey());
            // Standard Base64 never emits ':', so the first ':' in the stored string always marks
            // where the IV ends.
            return Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP) + ":"
                    + Base64.encodeToString(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Decrypts a value that seal encrypted; one without ":" was kept as it is. */
    private static String open(String value) {
        int i = value.indexOf(':');
        if (i < 0) {
            return value;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The 128-bit tag length matches the GCM tag the key store cipher produces by default;
            // the IV comes from the part before ':'.
            cipher.init(Cipher.DECRYPT_MODE, pwdKey(), new GCMParameterSpec(128, Base64.decode(value.substring(0, i), Base64.NO_WRAP)));
            return new String(cipher.doFinal(Base64.decode(value.substring(i + 1), Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // A wrong key, altered data or bad Base64 all end here and read back as an empty
            // password.
            return "";
        }
    }

    private static SecretKey pwdKey() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The key store must be loaded before aliases can be queried; null means no load
        // parameters.
        keyStore.load(null);
        // Reusing the existing key keeps earlier sealed values readable; a new key would leave
        // them undecryptable.
        if (keyStore.containsAlias(PWD_KEY_ALIAS)) {
            return (SecretKey) keyStore.getKey(PWD_KEY_ALIAS, null);
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        // Limits the key to GCM with no padding, matching the AES/GCM/NoPadding transformation
        // used by seal and open.
        generator.init(new KeyGenParameterSpec.Builder(PWD_KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return generator.generateKey();
    }
}

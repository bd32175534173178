/*
 * Packs an API call into a signed, encrypted envelope. Null-valued params are dropped, and the
 * rest become a JSON string nested in a token/version/method envelope. That envelope is hashed
 * with MD5 plus a key slice and AES-encrypted, and both results go into an Entity.
 */
package com.galdador.utils;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class EncryptUtils {
    private static final String MD5_KEY = "MD5_KEY_PLACEHOLDER";
    private static final String AES_KEY = "AES_KEY_PLACEHOLDER_0000";

    public static Entity encryptAPI(String token, String version, String method, HashMap<String, String> params) {
        params = removeNull(params);
        String param = JSONObject.toJSONString(params);
        // Backslashes are escaped first, then quotes, so the backslashes added for quotes are not
        // doubled; for example {"a":"1"} becomes {\"a\":\"1\"} inside the param field.
        param = param.replace("\\", "\\\\").replace("\"", "\\\"");
        String data = "{\"token\":\"" + token + "\",\"version\":\"" + version + "\",\"method\":\"" + method + "\",\"param\":\"" + param + "\"}";

        String md5key = MD5_KEY.substring(3, 13);
        String md5 = MD5Utils.md5Encode(data + md5key);
        Log.i("TAGG", md5);

        // Characters 3 to 18 give a 16-character AES key.
        String key = AES_KEY.substring(3, 19);
        String aes = AESUtils.encrypt(data, key);
        Log.i("TAGG", aes);
        Entity entity = new Entity();
        entity.setM(md5);
        entity.setP(aes);
        return entity;
    }


    private static HashMap<String, String> removeNull(HashMap<String, String> map) {
        // Edits the caller's map in place; removing through the iterator avoids a
        // ConcurrentModificationException while looping.
        Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            if (entry.getValue() == null) {
                it.remove();
            }
        }
        return map;
    }

}

package com.privevex.ylh.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class MD5Util {

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of text.
     */
    public static String encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // & 0xff maps each byte to 0..255 and %02x pads it to two digits, e.g. 10 gives
                // "0a" and -1 gives "ff".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The parameters as k1=v1&k2=v2, in key order.
     */
    public static String getOrderedStringParanFromTreeMap(TreeMap<String, String> params) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            // Values are joined without escaping, a null value appears as "null", and an empty map
            // gives "".
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return builder.toString();
    }

    /**
     * The signature of the parameters: MD5 of their ordered string followed by the key.
     */
    public static String encodeTreeMap(TreeMap<String, String> params, String key) {
        // E.g. {b=2, a=1} with key k hashes the text "a=1&b=2k".
        return encode(getOrderedStringParanFromTreeMap(params) + key);
    }
}

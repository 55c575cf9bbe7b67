package com.privevex.ylh.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class MYBase64Encoding {

    /**
     * The UTF-8 bytes of data, each XORed with the key's bytes in turn, in Base64 without line
     * breaks.
     */
    public static String encode(String data, String key) throws UnsupportedEncodingException {
        byte[] bytes = data.getBytes("UTF-8");
        byte[] keyBytes = key.getBytes("UTF-8");
        for (int i = 0; i < bytes.length; i++) {
            // The key repeats over the data: with a 3-byte key, data byte 3 is XORed with key byte
            // 0 again. An empty key makes the modulo throw ArithmeticException.
            bytes[i] ^= keyBytes[i % keyBytes.length];
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}

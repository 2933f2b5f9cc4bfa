/*
 * Turns strings into Base64 AES-CBC ciphertext and back, with one key fixed at construction.
 * encrypt writes a fresh IV in front of the ciphertext and decrypt reads it back from the same
 * place, so the two layouts must stay in step.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts stored values with AES: the key is derived from the SDK key, the app's package, the
 * device id and the store's secret, so a value only reads back on the same device and app.
 */
final class CryptoHelper {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final SecretKeySpec key;

    CryptoHelper(String sdkKey, String packageName, String deviceId, String secret) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((sdkKey + packageName + deviceId + secret).getBytes(UTF8));
            // Only bytes 0 to 15 of the 32-byte SHA-256 digest are kept, which gives a 128-bit AES
            // key.
            this.key = new SecretKeySpec(digest, 0, 16, "AES");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public final String encrypt(String value) throws Exception {
        // A new random IV per call means the same value encrypts differently each time. The output
        // is the IV (16 bytes) followed by the ciphertext: a 5-byte value pads to one 16-byte
        // block, giving 32 bytes and 44 Base64 chars.
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(value.getBytes(UTF8));
        byte[] out = new byte[iv.length + body.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public final String decrypt(String value) throws DecryptException {
        try {
            byte[] in = Base64.decode(value, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The first 16 decoded bytes are the IV and the rest is the ciphertext. Bad Base64,
            // input shorter than 16 bytes, a wrong key or bad padding all come out as
            // DecryptException.
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), UTF8);
        } catch (Exception e) {
            throw new DecryptException(e);
        }
    }

    static final class DecryptException extends Exception {

        DecryptException(Throwable cause) {
            super(cause);
        }
    }
}

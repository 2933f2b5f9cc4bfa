/*
 * Stores string values encrypted in a PrefsStore and decrypts them on read, using a CryptoHelper
 * keyed by SdkConstants.KEY, the package name, the device id and the caller's secret key. Integers
 * and removals go straight to the store without encryption. Every public method catches Throwable,
 * so failures come back as null, 0 or a silently skipped write instead of an exception.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;

import java.util.AbstractMap;
import java.util.HashMap;

/**
 * This class is accountable for storing of encrypted preferences
 */

public final class EncryptedPrefs {
    private PrefsStore prefs;
    private Context context;
    private CryptoHelper cipher;
    private String secretKey;

    /**
     * An entry whose value is empty or fails to decrypt is left out of the map. Any other failure
     * returns null rather than a partial map.
     */
    public final HashMap<String, String> getStringMap(String prefix, int max) {
        try {
            AbstractMap<String, String> storedMap = this.prefs.getMap(prefix, max);
            HashMap<String, String> map = new HashMap<>();
            for (String key : storedMap.keySet()) {
                String value = storedMap.get(key);
                if (!TextUtils.isEmpty(value)) {
                    try {
                        map.put(key, this.cipher.decrypt(value));
                    } catch (CryptoHelper.DecryptException unused) {
                    }
                }
            }
            return map;
        } catch (Throwable unused2) {
            return null;
        }
    }

    /**
     * A null stored value is returned as null and an empty one as is. A value that fails to
     * decrypt becomes "", and any other failure gives null.
     */
    public final String getString(String key) {
        try {
            String string = this.prefs.getString(key);
            if (string != null && !TextUtils.isEmpty(string)) {
                try {
                    string = this.cipher.decrypt(string);
                } catch (CryptoHelper.DecryptException e) {
                    string = "";
                }
            }
            return string;
        } catch (Throwable unused) {
            return null;
        }
    }

    /**
     * Because a failure also returns 0, a stored 0 cannot be told apart from an error.
     */
    public final int getInt(String key) {
        try {
            return this.prefs.getInt(key);
        } catch (Throwable unused) {
            return 0;
        }
    }

    /**
     * If encryption or the write throws, the value is not stored and the caller is not told.
     */
    public final void putEncrypted(String key, String value) {
        try {
            this.prefs.put(key, this.cipher.encrypt(value));
        } catch (Throwable unused) {
        }
    }

    /**
     * Uses the application context so the instance does not hold an activity. Building the cipher
     * calls getDeviceId, which may create and persist a UUID on first use.
     */
    public EncryptedPrefs(Context context, String name, String secretKey) {
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext;
        this.secretKey = secretKey;
        this.prefs = new PrefsStore(applicationContext, name);
        this.cipher = new CryptoHelper(SdkConstants.KEY, this.context.getPackageName(), DeviceIdProvider.getDeviceId(this.context), this.secretKey);
    }

    public final void remove(String key) {
        try {
            this.prefs.remove(key);
        } catch (Throwable unused) {
        }
    }
}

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

    public final HashMap<String, String> getStringMap(String str, int i) {
        try {
            AbstractMap<String, String> storedMap = this.prefs.getMap(str, i);
            HashMap<String, String> map = new HashMap<>();
            for (String str2 : storedMap.keySet()) {
                String str3 = storedMap.get(str2);
                if (!TextUtils.isEmpty(str3)) {
                    try {
                        map.put(str2, this.cipher.decrypt(str3));
                    } catch (CryptoHelper.DecryptException unused) {
                    }
                }
            }
            return map;
        } catch (Throwable unused2) {
            return null;
        }
    }

    public final String getString(String str) {
        try {
            String string = this.prefs.getString(str);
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

    public final int getInt(String str) {
        try {
            return this.prefs.getInt(str);
        } catch (Throwable unused) {
            return 0;
        }
    }

    public final void putEncrypted(String str, String str2) {
        try {
            this.prefs.put(str, this.cipher.encrypt(str2));
        } catch (Throwable unused) {
        }
    }

    public EncryptedPrefs(Context context, String str, String str2) {
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext;
        this.secretKey = str2;
        this.prefs = new PrefsStore(applicationContext, str);
        this.cipher = new CryptoHelper(SdkConstants.KEY, this.context.getPackageName(), DeviceIdProvider.getDeviceId(this.context), this.secretKey);
    }

    public final void remove(String str) {
        try {
            this.prefs.remove(str);
        } catch (Throwable unused) {
        }
    }
}

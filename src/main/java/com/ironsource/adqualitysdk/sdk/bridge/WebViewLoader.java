/*
 * Holds a class name in hidden form together with the class resolved from it. start() hands a
 * WebViewClassLoadTask to a worker, and that task sets targetClass through the static accessors
 * and then calls load() on the main thread. targetClass stays null until that task finds the
 * class.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Loads, off the main thread, the class whose name it holds in hidden form, then goes on on the main thread.
 * The name's decoder (NameCipher) is missing, so the name stays empty and the class is not found (logged).
 */
final class WebViewLoader {
    private final String encryptedName;
    private Class targetClass;

    WebViewLoader(String encryptedName) {
        this.encryptedName = encryptedName;
    }

    /**
     * Package-level static accessors let the load task read and write the private fields.
     */
    static String getEncryptedName(WebViewLoader loader) {
        return loader.encryptedName;
    }

    static void setTargetClass(WebViewLoader loader, Class targetClass) {
        loader.targetClass = targetClass;
    }

    void start() {
        MainThreadPoster.postToWorker(new WebViewClassLoadTask(this));
    }

    /** Runs on the main thread once the class is loaded. */
    void load() {
        // Logs the class's string form, or "null" if the class was never resolved, under this
        // class's simple name.
        DebugLog.d(getClass().getSimpleName(), String.valueOf(targetClass));
    }

    static final class NameCipher {
        private NameCipher() {
        }

        // Missing decoding member: decodes nothing.
        static String decrypt(String encrypted) {
            return "";
        }
    }
}

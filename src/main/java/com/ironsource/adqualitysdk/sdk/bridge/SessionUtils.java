/*
 * Each instance holds one script, read through the static getScript, while saveSession keeps a
 * single session for the whole process.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** The session that NetworkRuntime keeps across starts, and the script ScriptTask injects for it. */
final class SessionUtils {

    /**
     * Static, so each call to saveSession replaces the previous session for every instance.
     */
    private static StringConfig savedSession;
    private String script;

    SessionUtils(String script) {
        this.script = script;
    }

    public static synchronized void saveSession(StringConfig session) {
        savedSession = session;
    }

    public static String getScript(SessionUtils sessionUtils) {
        return sessionUtils.script;
    }
}

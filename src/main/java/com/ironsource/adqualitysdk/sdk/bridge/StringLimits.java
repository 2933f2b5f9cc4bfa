/*
 * isValidLength rejects null and accepts up to maxLength chars: with a limit of 3, "abc" passes
 * and "abcd" fails.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** The length limit of the strings the SDK accepts from the app (StringValidator's key/value check). */
final class StringLimits {
    private StringLimits() {
    }

    static boolean isValidLength(String value, int maxLength) {
        return value != null && value.length() <= maxLength;
    }
}

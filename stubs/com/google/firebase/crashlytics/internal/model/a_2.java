// Stand-in for a helper class of Firebase Crashlytics (com.google.firebase.crashlytics.internal.model),
// which the ad-quality SDK's string decoders call to finish strings and to step table positions.
package com.google.firebase.crashlytics.internal.model;

public final class a_2 {
    private a_2() {
    }

    public static String z(StringBuilder builder, String tail) {
        builder.append(tail);
        return builder.toString();
    }

    public static String k(StringBuilder builder, String middle, String tail) {
        builder.append(middle);
        builder.append(tail);
        return builder.toString();
    }

    // The table step of the decoders: decodes nothing, the position stays where it is.
    public static int b(int position, int size, int step, int modulus) {
        return position;
    }
}

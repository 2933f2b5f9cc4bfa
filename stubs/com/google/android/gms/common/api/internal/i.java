// Stand-in for Play services' listener key (obfuscated i): names a listener and its type.
package com.google.android.gms.common.api.internal;

public final class i {
    private final Object listener;
    private final String type;

    public i(Object listener, String type) {
        this.listener = listener;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof i && ((i) o).listener == listener && ((i) o).type.equals(type);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(listener) * 31 + type.hashCode();
    }
}

// Stand-in for Play services' remote call (obfuscated l_2): runs a call against a connected client.
package com.google.android.gms.common.api.internal;

public interface l_2 {
    void accept(Object client, Object taskCompletionSource);
}

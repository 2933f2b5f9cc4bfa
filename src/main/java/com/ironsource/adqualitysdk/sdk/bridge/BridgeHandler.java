/*
 * Each call gets the method name, the argument list and the calling unit's CallContext, and
 * returns its result as an Object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** An object whose named methods the scripts call. */
public interface BridgeHandler {
    Object invoke(String method, List<Object> args, CallContext callContext);
}

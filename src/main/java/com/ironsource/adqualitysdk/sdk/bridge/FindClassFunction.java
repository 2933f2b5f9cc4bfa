/*
 * Exposes AdProvider.decode to scripts as a bridge function bound to one provider.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class FindClassFunction implements AdProvider.BridgeFunction {
    private AdProvider provider;

    public FindClassFunction(AdProvider adProvider) {
        this.provider = adProvider;
    }

    @Override
    public final Object invoke(List<Object> arguments, CallContext callContext) {
        // The first argument must be a String: a non-String argument throws ClassCastException,
        // and an empty list throws IndexOutOfBoundsException.
        return AdProvider.decode(this.provider, (String) arguments.get(0));
    }
}

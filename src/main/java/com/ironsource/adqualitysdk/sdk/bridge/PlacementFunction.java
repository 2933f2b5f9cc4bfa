/*
 * Takes the String argument from the call's argument list, stores it through the provider's
 * setName, and returns AdProvider.getResult for that provider; the CallContext is not used.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class PlacementFunction implements AdProvider.BridgeFunction {
    private AdProvider provider;

    public PlacementFunction(AdProvider adProvider) {
        this.provider = adProvider;
    }

    @Override
    public final Object invoke(List<Object> arguments, CallContext context) {
        this.provider.setName((String) AdProvider.getArgument(arguments, String.class));
        return AdProvider.getResult(this.provider);
    }
}

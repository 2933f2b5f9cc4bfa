/*
 * Returns the value of the provider given at construction, whatever the arguments and call context
 * are.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ProviderKeyFunction implements AdProvider.BridgeFunction {
    private AdProvider provider;

    public ProviderKeyFunction(AdProvider adProvider) {
        this.provider = adProvider;
    }

    @Override
    public final Object invoke(List<Object> arguments, CallContext context) {
        return this.provider.getValue();
    }
}

package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class AdProvider$3 implements AdProvider.BridgeFunction {
    private AdProvider provider;

    public AdProvider$3(AdProvider adProvider) {
        this.provider = adProvider;
    }

    @Override
    public final Object invoke(List<Object> arguments, CallContext context) {
        return this.provider.getValue();
    }
}

package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class AdProvider$5 implements AdProvider.BridgeFunction {
    private AdProvider provider;

    public AdProvider$5(AdProvider adProvider) {
        this.provider = adProvider;
    }

    @Override
    public final Object invoke(List<Object> arguments, CallContext callContext) {
        return AdProvider.decode(this.provider, (String) arguments.get(0));
    }
}

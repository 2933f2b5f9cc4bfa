package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The provider of the AppLovin network: its function makes a communicator subscriber with the id given. */
final class AppLovinProvider extends AdProvider {
    AppLovinProvider(String version) {
        super(version);
    }

    @Override
    public Map<String, BridgeFunction> getFunctions() {
        Map<String, BridgeFunction> functions = new HashMap<>();
        functions.put("createSubscriber", new BridgeFunction() {
            @Override
            public Object invoke(List<Object> arguments, CallContext callContext) {
                return new AppLovinProvider$11((String) arguments.get(0));
            }
        });
        return functions;
    }

    @Override
    public String getSdkVersion() {
        return getValue();
    }
}

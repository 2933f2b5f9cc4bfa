/*
 * Base for one network's provider. Subclasses supply the function map and the SDK version, and
 * invoke routes a script's call by method name to that map. A fixed key and a settable name are
 * read back through getValue, getPlacement and getResult.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;
import java.util.Map;

/**
 * The SDK's hold on one ad network that is present: its SDK version, the classes it looks up by name,
 * and the functions it gives the scripts.
 */
public abstract class AdProvider implements BridgeHandler {
    private final String key;
    private String name;

    /** One native function of a provider. */
    public interface BridgeFunction {
        Object invoke(List<Object> arguments, CallContext callContext);
    }

    public AdProvider(String key) {
        this.key = key;
    }

    public abstract Map<String, BridgeFunction> getFunctions();

    public abstract String getSdkVersion();

    /** The network's class of that name, or null when the app doesn't hold it. */
    public Class findClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    /**
     * Unless overridden, a provider is not enabled, is ready, and does not persist. Being ready
     * sends setUpNetwork down the direct path with no retries.
     */
    public boolean isEnabled() {
        return false;
    }

    public boolean isReady() {
        return true;
    }

    public boolean shouldPersist() {
        return false;
    }

    /** The network SDK's version, which the version check compares. */
    public final String getToken() {
        return getSdkVersion();
    }

    /**
     * Stays null until setName is called.
     */
    public final String getPlacement() {
        return name;
    }

    public final String getValue() {
        return key;
    }

    public final void setName(String name) {
        this.name = name;
    }

    /**
     * Runs the provider's function of that name. The three functions every provider shares (ProviderKeyFunction,
     * PlacementFunction, FindClassFunction) are named by the SDK's hidden strings, which this code doesn't hold,
     * so they are not in the map.
     */
    @Override
    public final Object invoke(String method, List<Object> args, CallContext callContext) {
        Map<String, BridgeFunction> functions = getFunctions();
        BridgeFunction function = functions != null ? functions.get(method) : null;
        // An unknown method name or a null map gives null instead of an error.
        return function != null ? function.invoke(args, callContext) : null;
    }

    static Object getArgument(List<Object> arguments, Class<?> type) {
        // Reads the argument at index 0 as the given type.
        return BridgeBase.getArg(arguments, 0, type);
    }

    static String getResult(AdProvider provider) {
        return provider.name;
    }

    static Class decode(AdProvider provider, String className) {
        // Calls findClass on the instance, so any override in a subclass applies here too.
        return provider.findClass(className);
    }
}

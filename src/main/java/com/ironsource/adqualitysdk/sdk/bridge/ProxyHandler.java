/*
 * Turns a call on a listener proxy into a script dispatch followed by the real call.
 * ProxyUtils.newProxy sends every interface method here. dontThrow decides whether a failing
 * script keeps the call from reaching the wrapped listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Behind a proxy that a script made for a listener interface: each call is first dispatched to
 * the script context under the interface's name, then passed on to the listener that was wrapped.
 */
final class ProxyHandler {

    private final WebViewCommands owner;
    private final String name;
    private final boolean dontThrow;
    private final CallContext context;

    ProxyHandler(WebViewCommands owner, String name, boolean dontThrow, CallContext context) {
        this.owner = owner;
        this.name = name;
        this.dontThrow = dontThrow;
        this.context = context;
    }

    public final Object invoke(Object target, Method method, Object[] args) throws Throwable {
        // The script gets the method name first, then the call's arguments in order. A call with
        // no arguments yields a one-element list.
        List<Object> params = new ArrayList<Object>();
        params.add(method.getName());
        if (args != null) {
            params.addAll(Arrays.asList(args));
        }
        try {
            context.dispatch(name, params);
        } catch (Throwable t) {
            // With dontThrow set, a script failure is swallowed so the wrapped listener still gets
            // the call.
            if (!dontThrow) {
                throw t;
            }
        }
        // With no wrapped listener, the proxy only feeds the script and every method returns null.
        if (target == null) {
            return null;
        }
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            // Unwraps the reflective wrapper so the caller sees the listener's own exception
            // rather than InvocationTargetException.
            throw e.getCause();
        }
    }
}

/*
 * Builds dynamic proxies that send listener-interface calls to a ProxyHandler, and gives the truth
 * of a raw value through ScriptValue.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/** Proxies for listener interfaces, and the scripts' truth rule for any value. */
final class ProxyUtils {

    private ProxyUtils() {
    }

    public static Object newProxy(Class<?> type, final Object target, final ProxyHandler handler) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // equals, hashCode and toString go straight to the wrapped listener, or to the
                // handler when there is none, so the script is never told of them.
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(target != null ? target : handler, args);
                }
                return handler.invoke(target, method, args);
            }
        });
    }

    /**
     * Same truth rule as ScriptValue.asBoolean, for callers holding a raw object.
     */
    public static boolean toBool(Object value) {
        return new ScriptValue(value).asBoolean();
    }
}

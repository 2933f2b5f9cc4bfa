/*
 * Finds methods by reflection for bridge callers. Param 0 is the target, given either as a Class
 * or as an instance whose runtime class is used, and param 1 is a MethodQuery, which
 * createMethodHandle's builder can produce. getMethods returns a list of matches and getMethod
 * returns one.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.List;

public final class ReflectionBridge extends BridgeBase {
    public static List<Method> getMethods(List<Object> params) {
        Class<?> targetClass;
        MethodQuery query = BridgeBase.getArg(params, 1, MethodQuery.class);
        // A Class object is searched as given, not as java.lang.Class, while any other value is
        // replaced by its runtime class.
        if (params.get(0) instanceof Class) {
            targetClass = BridgeBase.getArg(params, 0, Class.class);
        } else {
            targetClass = BridgeBase.getArg(params, 0, Object.class).getClass();
        }
        return MethodQuery.getMethods(targetClass, query);
    }

    public static MethodQuery.MethodQueryBuilder createMethodHandle() {
        return new MethodQuery.MethodQueryBuilder();
    }

    public static Method getMethod(List<Object> params) {
        Class<?> targetClass;
        MethodQuery query = BridgeBase.getArg(params, 1, MethodQuery.class);
        if (params.get(0) instanceof Class) {
            targetClass = BridgeBase.getArg(params, 0, Class.class);
        } else {
            targetClass = BridgeBase.getArg(params, 0, Object.class).getClass();
        }
        return MethodQuery.getMethod(targetClass, query);
    }
}

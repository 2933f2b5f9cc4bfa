/*
 * Finds methods by name through reflection. A query is built with MethodQueryBuilder. getMethods
 * walks the class and each superclass, collects matching declared methods, and makes them
 * accessible; getMethod returns the first of these or null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Which methods of a class a script looks for: by name. */
public final class MethodQuery {

    private final String name;

    private MethodQuery(String name) {
        this.name = name;
    }

    public final boolean matches(Method method) {
        // A null name matches every method, so a builder without setName yields a query that
        // matches everything.
        return name == null || name.equals(method.getName());
    }

    /** The methods of the class and its superclasses, private ones included, that match the query. */
    public static List<Method> getMethods(Class<?> type, MethodQuery query) {
        List<Method> found = new ArrayList<Method>();
        // Subclass methods are collected before superclass ones, so getMethod prefers the
        // most-derived declaration; an overridden method appears once for each class that declares
        // it.
        for (Class<?> each = type; each != null; each = each.getSuperclass()) {
            // getDeclaredMethods has no guaranteed order, so among overloads declared in the same
            // class, the one getMethod returns is not fixed.
            for (Method method : each.getDeclaredMethods()) {
                if (query.matches(method)) {
                    // Lets callers invoke private and protected methods found here.
                    method.setAccessible(true);
                    found.add(method);
                }
            }
        }
        return found;
    }

    public static Method getMethod(Class<?> type, MethodQuery query) {
        List<Method> found = getMethods(type, query);
        return found.isEmpty() ? null : found.get(0);
    }

    public static final class MethodQueryBuilder {

        private String name;

        public final MethodQueryBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public final MethodQuery build() {
            return new MethodQuery(name);
        }
    }
}

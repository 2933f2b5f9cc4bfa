package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Which methods of a class a script looks for: by name and, when given, by parameter types. */
public final class MethodQuery {

    private final String name;
    private final List<Class<?>> parameterTypes;

    private MethodQuery(String name, List<Class<?>> parameterTypes) {
        this.name = name;
        this.parameterTypes = parameterTypes;
    }

    public final boolean matches(Method method) {
        return (name == null || name.equals(method.getName()))
                && (parameterTypes == null || parameterTypes.equals(Arrays.asList(method.getParameterTypes())));
    }

    /** The methods of the class and its superclasses, private ones included, that match the query. */
    public static List<Method> getMethods(Class<?> type, MethodQuery query) {
        List<Method> found = new ArrayList<Method>();
        for (Class<?> each = type; each != null; each = each.getSuperclass()) {
            for (Method method : each.getDeclaredMethods()) {
                if (query.matches(method)) {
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
        private List<Class<?>> parameterTypes;

        public final MethodQueryBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public final MethodQueryBuilder addParameterType(Class<?> type) {
            if (parameterTypes == null) {
                parameterTypes = new ArrayList<Class<?>>();
            }
            parameterTypes.add(type);
            return this;
        }

        public final MethodQuery build() {
            return new MethodQuery(name, parameterTypes);
        }
    }
}

// Stand-in for ServiceLocator of an ad network SDK; only the members the ad-quality SDK calls.
package com.fyber.fairbid.internal;

public class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();
    private final ReflectionHelper reflectionHelper = new ReflectionHelper();

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public ReflectionHelper getReflectionHelper() {
        return reflectionHelper;
    }

    public static final class ReflectionHelper {
        public String readStaticString(Class<?> owner, String fieldName) throws ReflectiveOperationException {
            java.lang.reflect.Field field = owner.getDeclaredField(fieldName);
            field.setAccessible(true);
            return (String) field.get(null);
        }
    }
}

/*
 * Pairs a value with the reflected Field it came from.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

/** A value the scripts read from an object, with the field it was read from. */
public interface EventData<T> {
    T getValue();

    Field getField();
}

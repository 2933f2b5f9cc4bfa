/*
 * Matches event data whose current value is a String, so a null value never matches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class StringValueFilter extends EventFilter.TypeFilter {
    StringValueFilter() {
        super(String.class);
    }

    @Override
    public final boolean matches(EventData eventData) {
        return eventData.getValue() instanceof String;
    }
}

package com.ironsource.adqualitysdk.sdk.bridge;

final class StringValueFilter implements EventFilter {
    @Override
    public final boolean accept(EventData eventData) {
        return eventData.getValue() instanceof String;
    }
}

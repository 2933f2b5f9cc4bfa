/*
 * Bundles the environment, key, flags and id for one fetch stage in final fields that are set
 * once; it has no behaviour of its own.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** One fetch of a network's ads by key, with what the report that follows it should carry. */
final class FetchStage {
    final Environment environment;
    final String key;
    final boolean fetchEnabled;
    final boolean useId;
    final String id;
    final boolean reportOnly;

    FetchStage(Environment environment, String key, boolean fetchEnabled, boolean useId, String id, boolean reportOnly) {
        this.environment = environment;
        this.key = key;
        this.fetchEnabled = fetchEnabled;
        this.useId = useId;
        this.id = id;
        this.reportOnly = reportOnly;
    }
}

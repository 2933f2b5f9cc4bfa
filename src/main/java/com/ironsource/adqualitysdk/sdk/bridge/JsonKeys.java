package com.ironsource.adqualitysdk.sdk.bridge;

/** The keys of the JSON objects the SDK builds and reads. */
final class JsonKeys {
    static final String ACTIVE = "active";
    static final String ADAPTER_NAME = "adapter_name";
    static final String APP_KEY = "app_key";
    static final String ATTACHED = "attached";
    static final String COUNTRY = "country";
    static final String DATA = "data";
    static final String DESCRIPTION = "description";
    static final String DEVICE_ID = "device_id";
    static final String EVENT = "event";
    static final String ID = "id";
    static final String INFO = "info";
    static final String JSON = "json";
    static final String LABEL = "label";
    static final String NAME = "name";
    static final String NETWORK_NAME = "network_name";
    static final String NOTE = "note";
    static final String PATH = "path";
    static final String PRIMARY_RECORD = "primary_record";
    static final String PROVIDER = "provider";
    static final String RATIO = "ratio";
    static final String REQUEST_ID = "request_id";
    static final String REQUIRED_KEY = "required_key";
    static final String SDK_VERSION = "sdk_version";
    static final String SECONDARY_RECORD = "secondary_record";
    static final String SESSION_ID = "session_id";
    static final String STATE = "state";
    static final String TIMESTAMP = "timestamp";
    static final String TITLE = "title";
    static final String URL = "url";
    static final String VALUE = "value";
    static final String VIEW_NAME = "view_name";

    private JsonKeys() {
    }
}

/*
 * Gathers the names of the JSON fields the SDK builds and reads into one holder that cannot be
 * instantiated, so writers and readers of a field share one name. They are static final String
 * constants, so the compiler copies each value into the classes that use it. Changing a value
 * therefore requires recompiling every user, or old copies will keep the old name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The keys of the JSON objects the SDK builds and reads. They are among the SDK's hidden strings, which this code
 * doesn't hold: like its decoders given nothing to decode, each is empty.
 */
final class JsonKeys {
    static final String ACTIVE = "";
    static final String ADAPTER_NAME = "";
    static final String APP_KEY = "";
    static final String ATTACHED = "";
    static final String COUNTRY = "";
    static final String DATA = "";
    static final String DESCRIPTION = "";
    static final String DEVICE_ID = "";
    static final String EVENT = "";
    static final String ID = "";
    static final String INFO = "";
    static final String JSON = "";
    static final String LABEL = "";
    static final String NAME = "";
    static final String NETWORK_NAME = "";
    static final String NOTE = "";
    static final String PATH = "";
    static final String PRIMARY_RECORD = "";
    static final String PROVIDER = "";
    static final String RATIO = "";
    static final String REQUEST_ID = "";
    static final String REQUIRED_KEY = "";
    static final String SDK_VERSION = "";
    static final String SECONDARY_RECORD = "";
    static final String SESSION_ID = "";
    static final String STATE = "";
    static final String TIMESTAMP = "";
    static final String TITLE = "";
    static final String URL = "";
    static final String VALUE = "";
    static final String VIEW_NAME = "";

    /**
     * Private so the holder is never instantiated.
     */
    private JsonKeys() {
    }
}

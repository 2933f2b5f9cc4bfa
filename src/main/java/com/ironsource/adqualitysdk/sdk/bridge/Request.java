/*
 * Describes a deferred resource fetch through four strings, with one concrete form built from a
 * host and an advertising id.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** A deferred resource request: where it is loaded from, the token it needs, and where its result is stored. */
public abstract class Request {

    public abstract String getHost();

    public abstract String getToken();

    public abstract String getPath();

    public abstract String getStoreKey();

    /** A request for a host's resource on behalf of an advertising id. */
    public static final class RequestParams extends Request {

        /**
         * The advertising id, handed out as the request's token.
         */
        private final String gaid;
        private final String host;

        public RequestParams(String gaid, String host) {
            this.gaid = gaid;
            this.host = host;
        }

        @Override
        public final String getHost() {
            return host;
        }

        @Override
        public final String getToken() {
            return gaid;
        }

        /**
         * Path and store key both reuse the host, so two requests for one host share one stored
         * result whatever their ids.
         */
        @Override
        public final String getPath() {
            return host;
        }

        @Override
        public final String getStoreKey() {
            return host;
        }
    }
}

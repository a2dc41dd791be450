/*
 * Header name for the API key. The constructor fixes it, so every subclass, the shared default
 * instance included, uses the same name.
 */
package app.network.config;

import app.network.request.HeaderName;

public abstract class ApiKeyHeader extends HeaderName {

    public static final class DefaultApiKeyHeader extends ApiKeyHeader {

        public static final DefaultApiKeyHeader INSTANCE = new DefaultApiKeyHeader();
    }

    public ApiKeyHeader() {
        super("X-Bell-API-Key");
    }
}

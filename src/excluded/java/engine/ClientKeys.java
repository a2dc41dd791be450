/*
 * Defines two shared keys: a call-context action and an attribute key for a client configuration
 * of any engine type.
 */
package engine;

import app.connection.ConnectionInformationAction;

import app.context2.AttributeKey;
import io.ktor.client.HttpClientConfig;

public final class ClientKeys {

    public static final ConnectionInformationAction callContextKey = new ConnectionInformationAction("call-context");

    public static final AttributeKey<HttpClientConfig<?>> clientConfigKey = new AttributeKey<>("client-config");
}

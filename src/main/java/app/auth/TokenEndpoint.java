/*
 * Request path object for "oauth/token" whose getBasePath returns "", shared through INSTANCE.
 */
package app.auth;

import app.network.request.RequestPath;

public final class TokenEndpoint extends RequestPath {

    public static final TokenEndpoint INSTANCE = new TokenEndpoint();

    public TokenEndpoint() {
        super("oauth/token");
    }

    @Override
    public final String getBasePath() {
        return "";
    }
}

/*
 * Implementers report the cloud environment used as the token source.
 */
package accesstoken.persistence;

import app.network.config.CloudEnvironment;

public interface TokenProvider {
    CloudEnvironment getTokenSource();
}

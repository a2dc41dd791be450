package accesstoken.persistence;

import environment.CloudEnvironment;

/**
 * Exposes which cloud environment tokens come from.
 */
public interface TokenProvider {
    CloudEnvironment getTokenSource();
}

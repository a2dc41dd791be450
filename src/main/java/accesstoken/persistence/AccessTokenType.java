/*
 * Declares a single stored-value key named access_token_type for access token type data, passing
 * null as the parent's second constructor argument.
 */
package accesstoken.persistence;

import app.data.repository.KeyedValue;

import com.galdenix.source.network.configuration.plume.tokenrefresh.model.AccessTokenTypeDatabase;

public final class AccessTokenType extends KeyedValue<AccessTokenTypeDatabase> {

    public static final AccessTokenType INSTANCE = new AccessTokenType();

    public AccessTokenType() {
        super("access_token_type", null);
    }
}

/*
 * Defines the refresh token key by passing three things to its parent: the SSO refresh token
 * string key, a one-element list holding REFRESH_TOKEN, and null.
 */
package accesstoken.persistence;

import app.data.repository.LegacyStringKey;
import app.data.repository.StringKey;

import kotlin.collections.CollectionsKt;

public final class RefreshTokenType extends LegacyStringKey {

    public static final RefreshTokenType INSTANCE = new RefreshTokenType();

    public RefreshTokenType() {
        super(
                StringKey.SsoRefreshToken.INSTANCE,
                CollectionsKt.listOf("REFRESH_TOKEN"),
                null
        );
    }
}

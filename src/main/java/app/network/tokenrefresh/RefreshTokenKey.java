/*
 * Maps StringKey.SsoRefreshToken to a LegacyStringKey that also carries the name "REFRESH_TOKEN"
 * in a list, with null as its last argument.
 */
package app.network.tokenrefresh;

import kotlin.collections.CollectionsKt;

import app.data.repository.LegacyStringKey;
import app.data.repository.StringKey;

public final class RefreshTokenKey extends LegacyStringKey {
    public static final RefreshTokenKey INSTANCE = new RefreshTokenKey();

    public RefreshTokenKey() {
        super(StringKey.SsoRefreshToken.INSTANCE, CollectionsKt.listOf("REFRESH_TOKEN"), null);
    }
}

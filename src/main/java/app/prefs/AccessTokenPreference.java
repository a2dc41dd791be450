/*
 * Ties AccessTokenKey to one extra name, "prefs_auth_token", through LegacyStringKey, with null as
 * the third argument; it holds no other state.
 */
package app.prefs;

import app.data.repository.LegacyStringKey;

import kotlin.collections.CollectionsKt;

public final class AccessTokenPreference extends LegacyStringKey {
    public static final AccessTokenPreference INSTANCE = new AccessTokenPreference();

    public AccessTokenPreference() {
        super(AccessTokenKey.INSTANCE, CollectionsKt.listOf("prefs_auth_token"), null);
    }
}

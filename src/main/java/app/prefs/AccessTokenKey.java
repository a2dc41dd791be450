/*
 * Defines "access_token" as a shared StringKey, passing null as the second constructor argument.
 */
package app.prefs;

import app.data.repository.StringKey;

public final class AccessTokenKey extends StringKey {
    public static final AccessTokenKey INSTANCE = new AccessTokenKey();

    public AccessTokenKey() {
        super("access_token", null);
    }
}

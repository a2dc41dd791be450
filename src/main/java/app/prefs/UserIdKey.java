/*
 * Defines "user_id" as a shared StringKey, with null as the second constructor argument.
 */
package app.prefs;

import app.data.repository.StringKey;

public final class UserIdKey extends StringKey {
    public static final UserIdKey INSTANCE = new UserIdKey();

    public UserIdKey() {
        super("user_id", null);
    }
}

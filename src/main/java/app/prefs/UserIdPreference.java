/*
 * Links StringKey.UserId.INSTANCE, not this package's UserIdKey, with the extra name
 * "prefs_user_id" through LegacyStringKey; the third argument is null.
 */
package app.prefs;

import app.data.repository.LegacyStringKey;
import app.data.repository.StringKey;

import kotlin.collections.CollectionsKt;

public final class UserIdPreference extends LegacyStringKey {
    public static final UserIdPreference INSTANCE = new UserIdPreference();

    public UserIdPreference() {
        super(StringKey.UserId.INSTANCE, CollectionsKt.listOf("prefs_user_id"), null);
    }
}

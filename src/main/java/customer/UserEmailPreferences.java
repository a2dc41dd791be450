/*
 * Singleton legacy key that links the UserEmail string key to the single legacy preference name
 * prefs_user_email. The instance is created in a static initializer.
 */
package customer;

import app.data.repository.LegacyStringKey;
import app.data.repository.StringKey;

import kotlin.collections.CollectionsKt;

public final class UserEmailPreferences extends LegacyStringKey {

    public static final UserEmailPreferences INSTANCE;

    
    static {
        INSTANCE = new UserEmailPreferences();
    }

    public UserEmailPreferences() {
        super(StringKey.UserEmail.INSTANCE, CollectionsKt.listOf("prefs_user_email"), null);
    }
}

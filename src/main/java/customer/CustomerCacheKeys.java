/*
 * Singleton legacy key that maps the UserId string key to the single legacy preference name
 * prefs_user_id, passing null as the last constructor argument.
 */
package customer;

import app.data.repository.LegacyStringKey;
import app.data.repository.StringKey;

import kotlin.collections.CollectionsKt;

public final class CustomerCacheKeys extends LegacyStringKey {
    public static final CustomerCacheKeys INSTANCE = new CustomerCacheKeys();

    public CustomerCacheKeys() {
        super(StringKey.UserId.INSTANCE, CollectionsKt.listOf("prefs_user_id"), null);
    }
}

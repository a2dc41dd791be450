package session2

import authentication.NetworkCallHeaderProviderSource
import app.data.repository.PreferenceStore
import app.data.repository.StringKey

/**
 * Class implements a NetworkCallHeaderProviderSource that is satisfied when none of a set of stored string values
 * is null or empty.
 */
class PrimitiveAccessCheck(
    private val primitivePersistenceAccessor: PreferenceStore
) : NetworkCallHeaderProviderSource {
    override val isSatisfied: Boolean
        get() {
            return setOf(
                StringKey.UserId,
                StringKey.Location,
                StringKey.AccessToken
            ).all {
                // Each key is read again on every access, and one null or empty value makes the
                // whole check false.
                !primitivePersistenceAccessor.readText(it).isNullOrEmpty()
            }
        }
}

package locationsource

import app.data.repository.StringKey
import app.prefs.LocationIdKey

/** Keys under which a bare location id is persisted, with any older keys to clear alongside. */
enum class LocationIdKeys(val key: StringKey, val otherKeys: Collection<String>) {
    LOCATION_ID(LocationIdKey.INSTANCE, emptyList())
}

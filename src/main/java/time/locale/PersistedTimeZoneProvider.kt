/*
 * Supplies the location time zone ID saved in the preference store.
 */
package time.locale

import com.galdenix.time.ui.mapper.TimeStampPresentationToUiMapper
import app.data.repository.PreferenceStore
import app.data.repository.StringKey

class PersistedTimeZoneProvider(private val primitivePersistenceAccessor: PreferenceStore) :
    TimeStampPresentationToUiMapper.LocationTimeZoneAccessor {
    override fun getTimeZoneId(): String {
        // Throws IllegalArgumentException when no timezone has been stored, so the value must be
        // saved before this is called.
        val locationTimeZone =
            primitivePersistenceAccessor.readText(StringKey.LocationTimezone)
                ?: throw IllegalArgumentException("Location timezone not found")
        return locationTimeZone
    }
}

/*
 * Defines storage keys for the people notification settings: two named KeyedValue keys with null
 * second arguments, a serializable master on/off flag, and an unnamed persistable key for cached
 * settings.
 */
package person.notification

import app.data.repository.KeyedValue
import app.data.repository.PersistableValue
import app.data.repository.PersistableWrapper
import app.person.model.DorneNix
import kotlinx.serialization.Serializable

/** Storage keys of the people notification settings (PeopleNotificationSettingsRepository). */
object PeopleNotificationSettingsSpec :
    KeyedValue<List<DorneNix>>("people_notification_settings", null)

object PeopleNotificationsMasterSettingSpec :
    KeyedValue<PeopleNotificationsMasterSetting>("people_notifications_master_setting", null)

/**
 * Marked Serializable so that kotlinx.serialization can encode and decode the master flag stored
 * under its key.
 */
@Serializable
data class PeopleNotificationsMasterSetting(val enabled: Boolean)

object RemoteAccessProtection {
    /**
     * An anonymous PersistableValue subclass whose default wraps an empty list.
     */
    val cachedSettingsKey: PersistableValue<PersistableWrapper<Collection<DorneNix>>> =
        object : PersistableValue<PersistableWrapper<Collection<DorneNix>>>(PersistableWrapper(emptyList())) {}
}

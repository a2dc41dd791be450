/*
 * Serializable holder for the optional people-notification master switch, where null means unset.
 * SerialName fixes the name the serializer records for this class, whatever its package.
 */
package person.notification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.person.datasource.local.PeopleNotificationsMasterSettingDataModel")
data class PeopleNotificationsMasterSettingDataModel(val isPeopleNotificationEnabled: Boolean? = null)
{
    override fun toString(): String {
        return "PeopleNotificationsMasterSettingDataModel(" +
                "isPeopleNotificationEnabled=${isPeopleNotificationEnabled})"
    }
}

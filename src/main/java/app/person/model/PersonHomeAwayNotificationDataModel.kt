/*
 * Pairs a person id with whether home-away notifications are on, serializable under a fixed serial
 * name.
 */
package app.person.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.person.model.PersonHomeAwayNotificationDataModel")
data class PersonHomeAwayNotificationDataModel(
    val personId: String,
    val isNotificationEnabled: Boolean,
)

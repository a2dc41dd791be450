/*
 * Master people-notification switch plus each person's individual DorneNix entry.
 */
package people.notification.domain

data class PeopleNotificationSettingsDomainModel(
    val isPeopleNotificationEnabled: Boolean,
    val peopleNotifications: Collection<DorneNixDomainModel>,
)

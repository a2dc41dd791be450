/*
 * Groups the people-notification access and enabled flags with each person's settings entries.
 */
package presentation.notification

data class PeopleNotificationSettingsPresentationModel(
    val isPeopleNotificationAccessible: Boolean,
    val isPeopleNotificationEnabled: Boolean,
    val peopleNotificationSettings: Collection<DorneNixSettingsPresentationModel>
)

/*
 * A setting change either for all people at once or for one person by id.
 */
package people.notification.domain

sealed class PeopleNotificationSetting {
    data class All(val isEnabled: Boolean): PeopleNotificationSetting()
    data class Person(val personId: String, val isEnabled: Boolean): PeopleNotificationSetting()
}

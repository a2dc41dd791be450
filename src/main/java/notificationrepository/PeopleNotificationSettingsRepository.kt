package notificationrepository

import kotlinx.coroutines.flow.Flow
import people.notification.domain.PeopleNotificationSetting
import people.notification.domain.PeopleNotificationSettingsDomainModel

/** Push-notification settings of the location's people: read as a flow, changed one setting at a time. */
interface PeopleNotificationSettingsRepository {
    suspend fun peopleNotificationSettings(): Flow<PeopleNotificationSettingsDomainModel>

    suspend fun updateNotificationSetting(setting: PeopleNotificationSetting)
}

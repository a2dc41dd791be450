/*
 * Streams people notification settings from the repository to a caller-supplied callback for as
 * long as the flow keeps emitting.
 */
package com.galdenix.residential.domain.notification.usecase

import app.domain.repository.CoroutineDispatchers
import kotlin.Unit
import people.notification.domain.PeopleNotificationSettingsDomainModel
import notificationrepository.PeopleNotificationSettingsRepository

internal class GetPeopleNotificationSettingsUseCaseImpl(
    private val peopleNotificationSettingsRepository: PeopleNotificationSettingsRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetPeopleNotificationSettingsUseCase(coroutineContextProvider) {

    override suspend fun executeContinuously(
        request: Unit,
        callback: (PeopleNotificationSettingsDomainModel) -> Unit
    ) {
        // collect suspends until the flow completes or the coroutine is cancelled, so this method
        // does not return while updates keep coming.
        peopleNotificationSettingsRepository.peopleNotificationSettings().collect {
            callback(it)
        }
    }
}

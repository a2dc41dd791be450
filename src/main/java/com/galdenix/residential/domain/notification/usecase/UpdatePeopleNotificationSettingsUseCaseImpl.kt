/*
 * Passes a single people notification setting to the repository to be saved, running as a
 * background use case.
 */
package com.galdenix.residential.domain.notification.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit
import people.notification.domain.PeopleNotificationSetting
import notificationrepository.PeopleNotificationSettingsRepository

internal class UpdatePeopleNotificationSettingsUseCaseImpl(
    private val peopleNotificationSettingsRepository: PeopleNotificationSettingsRepository,
    coroutineContextProvider: CoroutineDispatchers
) : UpdatePeopleNotificationSettingsUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: PeopleNotificationSetting,
        coroutineScope: CoroutineScope
    ) {
        // The request goes through unchanged; any exception from the repository is not caught here
        // and reaches the base use case.
        peopleNotificationSettingsRepository.updateNotificationSetting(request)
    }
}

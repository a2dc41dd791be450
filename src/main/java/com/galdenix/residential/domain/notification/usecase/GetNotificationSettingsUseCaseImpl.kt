/*
 * Builds a combined notification settings snapshot from two repositories in one background call.
 * It reads the current people notification settings once and the random MAC link state, then packs
 * the two results as booleans into NotificationSettingsDomainModel.
 */
package com.galdenix.residential.domain.notification.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import people.notification.domain.NotificationSettingsDomainModel
import notificationrepository.PeopleNotificationSettingsRepository
import app.device.models.RandomMacLinkState
import app.network.access.RandomizedMacAddressSettingsRepository

internal class GetNotificationSettingsUseCaseImpl(
    private val randomizedMacAddressSettingsRepository: RandomizedMacAddressSettingsRepository,
    private val peopleNotificationSettingsRepository: PeopleNotificationSettingsRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetNotificationSettingsUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ): NotificationSettingsDomainModel {
        // first() takes only the current emission and stops collecting, so this call returns
        // instead of following later changes; an empty peopleNotifications list yields false.
        val hasEnabledPeopleNotifications =
            peopleNotificationSettingsRepository.peopleNotificationSettings()
                .first()
                .peopleNotifications
                .isNotEmpty()
        // Any state other than Enabled counts as false.
        val isRandomMacEnabled =
            randomizedMacAddressSettingsRepository.randomMacLinkState() is RandomMacLinkState.Enabled

        return NotificationSettingsDomainModel(
            hasEnabledPeopleNotifications,
            isRandomMacEnabled
        )
    }
}

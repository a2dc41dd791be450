/*
 * Forwards every emission of the private Wi-Fi device notification settings flow to the callback
 * passed in by the caller.
 */
package com.galdenix.residential.domain.notification.usecase

import app.domain.repository.CoroutineDispatchers
import kotlin.Unit
import people.notification.domain.PrivateWifiDeviceNotificationSettings
import notificationrepository.PrivateWifiDeviceNotificationSettingsRepository

internal class GetPrivateWifiDeviceNotificationSettingsUseCaseImpl(
    private val privateWifiDeviceNotificationSettingsRepository: PrivateWifiDeviceNotificationSettingsRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetPrivateWifiDeviceNotificationSettingsUseCase(coroutineContextProvider) {

    override suspend fun executeContinuously(
        request: Unit,
        callback: (PrivateWifiDeviceNotificationSettings) -> Unit
    ) {
        // Collecting suspends here until the flow ends or the coroutine is cancelled; each value
        // goes straight to the callback without change.
        privateWifiDeviceNotificationSettingsRepository.getPrivateWifiDeviceNotificationSettings()
            .collect {
                callback(it)
            }
    }
}

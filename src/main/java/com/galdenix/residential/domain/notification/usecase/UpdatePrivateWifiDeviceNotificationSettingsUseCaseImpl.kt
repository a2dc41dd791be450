/*
 * Writes the private Wi-Fi device notification setting by handing the caller's Boolean to the
 * repository inside a background use case.
 */
package com.galdenix.residential.domain.notification.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit
import notificationrepository.PrivateWifiDeviceNotificationSettingsRepository

internal class UpdatePrivateWifiDeviceNotificationSettingsUseCaseImpl(
    private val privateWifiDeviceNotificationSettingsRepository: PrivateWifiDeviceNotificationSettingsRepository,
    coroutineContextProvider: CoroutineDispatchers
) : UpdatePrivateWifiDeviceNotificationSettingsUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: Boolean, coroutineScope: CoroutineScope
    ) {
        // The Boolean is passed through unchanged; errors from updateSettings are not caught here.
        privateWifiDeviceNotificationSettingsRepository.updateSettings(request)
    }
}

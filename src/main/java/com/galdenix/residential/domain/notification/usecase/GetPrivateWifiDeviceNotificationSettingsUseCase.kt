/*
 * Abstract contract for a continuous use case that takes no input and keeps delivering private
 * Wi-Fi device notification settings to a callback.
 */
package com.galdenix.residential.domain.notification.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import kotlin.Unit
import people.notification.domain.PrivateWifiDeviceNotificationSettings

abstract class GetPrivateWifiDeviceNotificationSettingsUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : ContinuousExecuteUseCase<Unit, PrivateWifiDeviceNotificationSettings>(
    coroutineContextProvider
)

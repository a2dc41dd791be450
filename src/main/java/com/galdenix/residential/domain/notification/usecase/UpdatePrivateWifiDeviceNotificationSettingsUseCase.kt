/*
 * Abstract contract for a background use case that takes a Boolean for the private Wi-Fi device
 * notification setting and returns nothing.
 */
package com.galdenix.residential.domain.notification.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import kotlin.Unit

abstract class UpdatePrivateWifiDeviceNotificationSettingsUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Boolean, Unit>(coroutineContextProvider)

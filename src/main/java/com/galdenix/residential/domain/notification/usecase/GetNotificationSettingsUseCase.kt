/*
 * Abstract contract for a one-shot background use case that takes no input and returns
 * notification settings.
 */
package com.galdenix.residential.domain.notification.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import kotlin.Unit
import people.notification.domain.NotificationSettingsDomainModel

/**
 * Unit request: callers pass nothing.
 */
abstract class GetNotificationSettingsUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, NotificationSettingsDomainModel>(coroutineContextProvider)

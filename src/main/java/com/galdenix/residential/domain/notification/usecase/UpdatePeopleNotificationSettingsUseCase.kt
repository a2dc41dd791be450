/*
 * Abstract contract for a background use case that takes one PeopleNotificationSetting to store
 * and returns no value.
 */
package com.galdenix.residential.domain.notification.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import kotlin.Unit
import people.notification.domain.PeopleNotificationSetting

abstract class UpdatePeopleNotificationSettingsUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<PeopleNotificationSetting, Unit>(coroutineContextProvider)

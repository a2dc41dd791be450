/*
 * Declares the cooldown change as a background use case that takes an Int and returns nothing.
 */
package com.galdenix.wifi.domain.meldaro.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class ModifyAlertsCooldownTimeUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Int, Unit>(coroutineContextProvider)

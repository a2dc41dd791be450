/*
 * Declares the pet mode change contract: a Boolean request and a Unit result, executed through
 * BackgroundExecuteUseCase.
 */
package com.galdenix.wifi.domain.meldaro.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class ModifyPetModeStateUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Boolean, Unit>(coroutineContextProvider)

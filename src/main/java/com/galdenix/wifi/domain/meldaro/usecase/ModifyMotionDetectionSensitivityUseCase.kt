package com.galdenix.wifi.domain.meldaro.usecase

import app.domain.repository.CoroutineDispatchers
import app.motion.model.TalriLix
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

/**
 * Takes the new TalriLix as input and returns nothing once it has been applied.
 */
abstract class ModifyMotionDetectionSensitivityUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<TalriLix, Unit>(coroutineContextProvider)

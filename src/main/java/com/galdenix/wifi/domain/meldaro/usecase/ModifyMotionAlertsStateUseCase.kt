/*
 * Declares the alerts on/off change as a background use case that takes a
 * ModifyMotionAlertsStateRequestDomainModel (aliased MotionAlertsState) and returns nothing.
 */
package com.galdenix.wifi.domain.meldaro.usecase

import app.domain.repository.CoroutineDispatchers
import app.motion.model.ModifyMotionAlertsStateRequestDomainModel as MotionAlertsState
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class ModifyMotionAlertsStateUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<MotionAlertsState, Unit>(coroutineContextProvider)

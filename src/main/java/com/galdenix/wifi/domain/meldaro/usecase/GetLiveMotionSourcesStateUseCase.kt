/*
 * Declares a polling background use case that takes no input and yields a LiveMotionSourcesState,
 * passing 1000L to the polling base class.
 */
package com.galdenix.wifi.domain.meldaro.usecase

import com.galdenix.common.domain.base.usecase.BackgroundPollingExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.motion.model.LiveMotionSourcesState

abstract class GetLiveMotionSourcesStateUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundPollingExecuteUseCase<Unit, LiveMotionSourcesState>(coroutineContextProvider, 1000L) {
    /**
     * Implementations end the live monitoring here.
     */
    abstract fun stopMonitoring()
}

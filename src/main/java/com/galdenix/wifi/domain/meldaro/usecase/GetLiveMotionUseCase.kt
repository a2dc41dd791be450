package com.galdenix.wifi.domain.meldaro.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.motion.model.LiveMotion

/**
 * Emits a stream of values; null means no live motion is available at that moment.
 */
abstract class GetLiveMotionUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : ContinuousExecuteUseCase<Unit, LiveMotion?>(coroutineContextProvider) {
    /** Ends the live motion feed on the repository; cancelling the collection alone leaves it running. */
    abstract fun unsubscribe()
}

/*
 * Declares the WPA2-to-WPA3 transition as a background use case that takes and returns Unit, built
 * on a dispatcher provider.
 */
package com.galdenix.wifi.domain.networkrecommendation.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class TransitionFromWpa2ToWpa3NetworkUseCase(
    coroutineContextProvider: CoroutineDispatchers
): BackgroundExecuteUseCase<Unit, Unit>(coroutineContextProvider)

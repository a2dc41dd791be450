/*
 * Abstract background use case that takes a Boolean request, returns Unit and forwards the
 * dispatchers to its base class.
 */
package com.galdenix.wifi.domain.isp.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class EnableSpeedTestAutoRunUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<Boolean, Unit>(coroutineContextProvider)

/*
 * Declares the abstract use case that takes no input and returns a Boolean through the background
 * base class.
 */
package com.galdenix.wifi.domain.timeout.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class GetIsTimeoutFirstTimeExperienceUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<Unit, Boolean>(coroutineContextProvider)

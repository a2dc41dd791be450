/*
 * Declares a background use case that takes a Boolean first-time-experience flag and yields no
 * value.
 */
package com.galdenix.wifi.domain.timeout.usecase

import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import kotlin.Unit

abstract class SetIsTimeoutFirstTimeExperienceUseCase(coroutineContextProvider: CoroutineContextProvider) :
    BackgroundExecuteUseCase<Boolean, Unit>(coroutineContextProvider)

/*
 * Declares a background use case contract that takes no input, returns nothing and runs on the
 * supplied coroutine dispatchers.
 */
package com.galdenix.wifi.domain.legal.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class AcceptTermsAndPrivacyPolicyUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<Unit, Unit>(coroutineContextProvider)

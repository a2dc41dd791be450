/*
 * Declares the abstract continuous use case that takes no input and reports Boolean values through
 * a callback.
 */
package com.galdenix.onboarding.domain.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class GetIsGatewayLteUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : ContinuousExecuteUseCase<Unit, Boolean>(coroutineContextProvider)

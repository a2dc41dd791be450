/*
 * Declares the abstract continuous use case that takes no input and whose results are
 * GatewayFailure values. Only the dispatchers are handed to the base class.
 */
package com.galdenix.onboarding.domain.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import net.melvodor.state.GatewayFailure

abstract class GetRequiredLteNodeGatewayTransitionStateUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : ContinuousExecuteUseCase<Unit, GatewayFailure>(coroutineContextProvider)

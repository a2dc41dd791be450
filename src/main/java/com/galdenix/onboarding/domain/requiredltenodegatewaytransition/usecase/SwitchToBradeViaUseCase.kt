/*
 * Declares the continuous use case contract that takes an LteState and hands RouterFailure values
 * to a callback rather than returning one result.
 */
package com.galdenix.onboarding.domain.requiredltenodegatewaytransition.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import net.melvodor.state.LteState
import net.melvodor.state.RouterFailure

abstract class SwitchToBradeViaUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : ContinuousExecuteUseCase<LteState, RouterFailure>(coroutineContextProvider)

/*
 * Fixes a ContinuousExecuteUseCase to a Unit request and a Boolean result; the empty class body
 * adds nothing.
 */
package com.galdenix.flex.domain.creatednetwork.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase

abstract class GetIsRennoNexSuccessfulUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : ContinuousExecuteUseCase<Unit, Boolean>(coroutineContextProvider) {
}

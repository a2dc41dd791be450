/*
 * Fixes a ContinuousExecuteUseCase to a Unit request and a Boolean result, with no members of its
 * own.
 */
package com.galdenix.flex.domain.advancedsettings

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase

abstract class GetIsFlexLocationUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : ContinuousExecuteUseCase<Unit, Boolean>(coroutineContextProvider)

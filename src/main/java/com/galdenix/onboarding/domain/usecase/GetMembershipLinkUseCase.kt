/*
 * Declares the abstract background use case that takes no input and produces a String result.
 */
package com.galdenix.onboarding.domain.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class GetMembershipLinkUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, String>(coroutineContextProvider)

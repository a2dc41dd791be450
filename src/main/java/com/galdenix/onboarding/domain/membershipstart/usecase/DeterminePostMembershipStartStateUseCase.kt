package com.galdenix.onboarding.domain.membershipstart.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import ha0.PostMembershipStartState
import app.domain.repository.CoroutineDispatchers

/**
 * Determines the correct next step for a user after the membership start.
 */
abstract class DeterminePostMembershipStartStateUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<Unit, PostMembershipStartState>(coroutineContextProvider)

package com.galdenix.onboarding.domain.membershipsubscription.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import membership.MembershipSubscriptionStep
import app.domain.repository.CoroutineDispatchers

/**
 * Determine which step should come after the initial subscription.
 */
abstract class DeterminePostInitialSubscriptionStateUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<Unit, MembershipSubscriptionStep>(coroutineContextProvider)

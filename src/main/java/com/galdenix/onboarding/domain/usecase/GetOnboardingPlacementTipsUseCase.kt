/*
 * Declares the abstract background use case that takes no input and yields a collection of
 * onboarding placement tips. Its body adds nothing.
 */
package com.galdenix.onboarding.domain.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import onboarding.claim.OnboardingPlacementTip

abstract class GetOnboardingPlacementTipsUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, Collection<OnboardingPlacementTip>>(coroutineContextProvider) {
}

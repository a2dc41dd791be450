/*
 * Answers the next post-membership-start state by delegating entirely to the repository; the Unit
 * request and the supplied coroutine scope are not used.
 */
package com.galdenix.onboarding.domain.membershipstart.usecase

import ha0.PostMembershipStartState
import ia0.DeterminePostMembershipStartsStateRepository
import kotlinx.coroutines.CoroutineScope
import app.domain.repository.CoroutineDispatchers

class DeterminePostMembershipStartStateUseCaseImpl(
    private val determinePostMembershipStartsStateRepository: DeterminePostMembershipStartsStateRepository,
    coroutineContextProvider: CoroutineDispatchers
) : DeterminePostMembershipStartStateUseCase(coroutineContextProvider) {

    /**
     * Any exception from determineState propagates unchanged; no fallback state is produced here.
     */
    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ): PostMembershipStartState = determinePostMembershipStartsStateRepository.determineState()
}

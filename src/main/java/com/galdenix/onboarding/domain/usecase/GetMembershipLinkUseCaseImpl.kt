/*
 * Returns the membership link straight from the repository, with no caching or mapping.
 */
package com.galdenix.onboarding.domain.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import na0.MembershipLinkRepository

internal class GetMembershipLinkUseCaseImpl(
    private val membershipLinkRepository: MembershipLinkRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : GetMembershipLinkUseCase(coroutineContextProvider) {
    /**
     * The request and scope arguments are unused, and any exception from the repository reaches
     * the caller.
     */
    override suspend fun executeInBackground(request: Unit, scope: CoroutineScope): String =
        membershipLinkRepository.membershipLink()
}

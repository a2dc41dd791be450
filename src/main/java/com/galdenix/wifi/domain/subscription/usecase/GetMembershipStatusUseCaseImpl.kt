/*
 * Streams membership status by collecting BasicModeDataRepository's service-state flow and
 * reporting one status per emitted state through onResult. Only an EnabledState supplies a status,
 * and any other state, or a null status, becomes Valid.
 */
package com.galdenix.wifi.domain.subscription.usecase

import basicmode.BasicModeDataRepository
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import app.subscription2.MembershipStatusDomainModel
import app.subscription2.ServiceState

internal class GetMembershipStatusUseCaseImpl(
    private val basicModeRepository: BasicModeDataRepository,
    coroutineContextProvider: CoroutineContextProvider
) : GetMembershipStatusUseCase(coroutineContextProvider) {

    override suspend fun executeContinuously(
        request: Unit,
        onResult: (MembershipStatusDomainModel) -> Unit
    ) {
        // collect suspends while the flow keeps emitting, so this method returns only when the
        // flow completes or the coroutine is cancelled.
        basicModeRepository
            .getServiceState()
            .collect {
                // Any state other than an enabled one with a status reports Unknown
                val membershipStatus =
                    (it as? ServiceState.EnabledState)?.membershipStatus
                        ?: MembershipStatusDomainModel.Valid
                // This runs for every emission, and no deduplication is done here.
                onResult.invoke(
                    membershipStatus
                )
            }
    }
}

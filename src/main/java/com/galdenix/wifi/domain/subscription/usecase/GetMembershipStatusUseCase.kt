/*
 * Declares the abstract membership status watcher, which extends ContinuousExecuteUseCase rather
 * than BackgroundExecuteUseCase and yields MembershipStatusDomainModel values from a Unit request.
 */
package com.galdenix.wifi.domain.subscription.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import app.subscription2.MembershipStatusDomainModel

abstract class GetMembershipStatusUseCase(
    coroutineContextProvider: CoroutineContextProvider
) : ContinuousExecuteUseCase<Unit, MembershipStatusDomainModel>(
    coroutineContextProvider
)

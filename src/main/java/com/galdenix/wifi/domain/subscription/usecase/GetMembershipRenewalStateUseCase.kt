/*
 * Declares the abstract membership renewal lookup: a background use case that takes no input and
 * produces a PurchaseAction.
 */
package com.galdenix.wifi.domain.subscription.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import app.subscription2.PurchaseAction

abstract class GetMembershipRenewalStateUseCase(
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<Unit, PurchaseAction>(
    coroutineContextProvider
)

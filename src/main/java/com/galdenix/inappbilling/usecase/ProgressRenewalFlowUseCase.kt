/*
 * Declares the contract that takes TemporaryPurchaseCallbacks and returns Unit, so callers are
 * told only that the work has completed.
 */
package com.galdenix.inappbilling.usecase

import app.billing.purchase.TemporaryPurchaseCallbacks
import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class ProgressRenewalFlowUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<TemporaryPurchaseCallbacks, Unit>(coroutineContextProvider)

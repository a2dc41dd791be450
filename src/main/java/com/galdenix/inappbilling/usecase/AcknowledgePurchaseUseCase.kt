/*
 * Declares the contract for acknowledging a purchase: an AcknowledgePurchaseRequest goes in and a
 * PurchaseAcknowledgementResult comes out, run through BackgroundExecuteUseCase.
 */
package com.galdenix.inappbilling.usecase

import app.billing.purchase.AcknowledgePurchaseRequest
import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.inappbilling.model.PurchaseAcknowledgementResult

abstract class AcknowledgePurchaseUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<AcknowledgePurchaseRequest, PurchaseAcknowledgementResult>(coroutineContextProvider)

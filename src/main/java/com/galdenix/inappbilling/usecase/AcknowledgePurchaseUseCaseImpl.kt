/*
 * Acknowledges a purchase by passing the request directly to PurchaseAcknowledger on the IO
 * context from the dispatchers held by the base class. Whatever result the acknowledger returns
 * becomes the use case output, with no checks or mapping added here.
 */
package com.galdenix.inappbilling.usecase

import app.billing.purchase.AcknowledgePurchaseRequest
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import acknowledger.PurchaseAcknowledger

class AcknowledgePurchaseUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val purchaseAcknowledgeRepository: PurchaseAcknowledger
) : AcknowledgePurchaseUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(
        param: AcknowledgePurchaseRequest,
        scope: CoroutineScope
    ) = withContext(coroutineContextProvider.ioContext) {
        purchaseAcknowledgeRepository.acknowledgePurchase(param)
    }
}

/*
 * Acknowledges a purchase in two steps: it builds an authorization request from the purchase,
 * sends it to the subscription repository, then passes the purchase to the consumer. Both steps
 * succeeding gives ApiSuccess. A service level update timeout is logged and rethrown to the
 * caller, while any other throwable is logged and turned into ApiFailed.
 */
package com.galdenix.inappbilling.repository

import acknowledger.PurchaseAcknowledger
import com.galdenix.common.logger.globalLogger
import com.galdenix.inappbilling.model.PurchaseAcknowledgementResult
import com.galdenix.wifi.domain.subscription.exception.ServiceLevelUpdateTimeoutDomainException
import payment.PurchaseAcknowledger as PurchaseConsumer
import app.billing.purchase.AcknowledgePurchaseRequest
import subscriptionrepository.SubscriptionRepository
import app.subscription2.AuthorizeSubscriptionRequestDomainModel as AuthorizeSubscriptionRequest

class PurchaseAcknowledgeDataRepository(
    private val subscriptionRepository: SubscriptionRepository,
    private val purchaseConsumer: PurchaseConsumer
) : PurchaseAcknowledger {
    override suspend fun acknowledgePurchase(
        request: AcknowledgePurchaseRequest
    ): PurchaseAcknowledgementResult =
        try {
            val params = buildAcknowledgeParams(request)
            // The consumer runs only after the repository call returns normally; if the consumer
            // then throws, the result is ApiFailed even though the repository step completed.
            subscriptionRepository.acknowledgePurchase(params).also {
                purchaseConsumer.acknowledgePurchase(request.purchase)
            }
            PurchaseAcknowledgementResult.ApiSuccess
        } catch (exception: ServiceLevelUpdateTimeoutDomainException) {
            globalLogger.log(exception)
            throw exception
        } catch (exception: Throwable) {
            globalLogger.log(exception)
            PurchaseAcknowledgementResult.ApiFailed
        }

    /**
     * The purchase supplies the order id and token, while the SKU comes from the request itself.
     */
    fun buildAcknowledgeParams(
        request: AcknowledgePurchaseRequest
    ): AuthorizeSubscriptionRequest =
        run {
            // here a raw orderId will be transaction id
            val transactionId = request.purchase.orderId ?: ""
            AuthorizeSubscriptionRequest(
                transactionId = transactionId,
                // the purchase token serves as the purchase event id
                purchaseToken = request.purchase.purchaseToken,
                purchasedItemSku = request.purchasedItemSku
            )
        }
}

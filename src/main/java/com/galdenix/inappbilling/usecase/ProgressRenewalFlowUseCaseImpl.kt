/*
 * Looks up the product for the callbacks' SKU through PaymentManager on the main context and
 * reports the outcome through productResponseCallback as Exists, Missing, Disconnected or Error.
 * Only when the SKU is found does it register a purchase listener. That listener turns the next
 * purchase response into a PurchaseFlowResult, passes it to purchaseResponseCallback and then
 * unregisters itself. The SKU details, when present, go to callbacks.callback before Exists is
 * reported.
 */
package com.galdenix.inappbilling.usecase

import com.galdenix.inappbilling.PaymentManager
import com.galdenix.inappbilling.model.PurchaseDetailsResponseStatus
import com.galdenix.inappbilling.model.SkuDetailsResponseStatus
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.billing.purchase.TemporaryPurchaseCallbacks

class ProgressRenewalFlowUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val purchaseFlowLauncher: PaymentManager
) : ProgressRenewalFlowUseCase(coroutineContextProvider) {

    /**
     * Ignores the given scope and runs the single-argument overload.
     */
    override suspend fun executeInBackground(request: TemporaryPurchaseCallbacks, scope: CoroutineScope) {
        return executeInBackground(request)
    }

    suspend fun executeInBackground(callbacks: TemporaryPurchaseCallbacks) {

        withContext(coroutineContextProvider.getMainContext()) {
            val skuRes = purchaseFlowLauncher.queryForSkuWithResponse(
                true,
                arrayOf(callbacks.sku.toProductId())
            )

            // The same product id used in the query serves as the key into the result map and as
            // the filter on purchases.
            val selectedSku = callbacks.sku.toProductId()
            val callback1 = callbacks.callback
            val productResponseCallback = callbacks.productResponseCallback
            val purchaseResponseCallback = callbacks.purchaseResponseCallback

            when (skuRes.status) {
                SkuDetailsResponseStatus.Success -> {

                    if (skuRes.skus.containsKey(selectedSku)) {

                        val skuDetails = skuRes.skus[selectedSku]
                        // If the map holds the key with a null value, callback1 is skipped but
                        // Exists is still reported.
                        if (skuDetails != null) {
                            callback1(skuDetails)
                        }
                        productResponseCallback(PlaystoreProductResponse.Exists)

                        purchaseFlowLauncher.setPurchaseListener { purchaseResponse ->
                            var purchaseFlowResult: PurchaseFlowResult

                            when (purchaseResponse.status) {
                                PurchaseDetailsResponseStatus.Success -> {
                                    val purchases = purchaseResponse.response
                                    // Picks the first purchase that is unacknowledged and lists
                                    // this SKU. For example, with [acknowledged A, unacknowledged
                                    // B], both for the SKU, the result is Bought(B). If only
                                    // acknowledged matches exist, the result is NotFound.
                                    val filteredPurchases = purchases.firstOrNull { p ->
                                        p.isAcknowledged.not()
                                                &&
                                                p.skus.contains(selectedSku)
                                    }

                                    purchaseFlowResult = if (filteredPurchases != null) {
                                        PurchaseFlowResult.Bought(filteredPurchases)
                                    } else {
                                        PurchaseFlowResult.NotFound
                                    }
                                }
                                // MyBad and Owned both map to Failed.
                                PurchaseDetailsResponseStatus.MyBad, PurchaseDetailsResponseStatus.Owned -> {
                                    purchaseFlowResult = PurchaseFlowResult.Failed
                                }
                                PurchaseDetailsResponseStatus.Unknown -> {
                                    purchaseFlowResult = PurchaseFlowResult.Unknown
                                }
                                PurchaseDetailsResponseStatus.UserCancelled -> {
                                    purchaseFlowResult = PurchaseFlowResult.Cancelled
                                }
                            }

                            purchaseResponseCallback(purchaseFlowResult)
                            // Clearing the listener after one report means later purchase
                            // responses no longer reach this callback.
                            purchaseFlowLauncher.setPurchaseListener(null)
                        }
                    } else {
                        productResponseCallback(PlaystoreProductResponse.Missing)
                    }

                }
                SkuDetailsResponseStatus.Disconnected -> {
                    productResponseCallback(PlaystoreProductResponse.Disconnected)
                    // After reporting Disconnected, the launcher is also destroyed.
                    purchaseFlowLauncher.onDestroy()
                }
                else -> {
                    // Any other SKU status is reported as Error.
                    productResponseCallback(PlaystoreProductResponse.Error)
                }
            }
        }

    }

}

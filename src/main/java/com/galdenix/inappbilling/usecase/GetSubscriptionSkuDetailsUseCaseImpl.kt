/*
 * Looks up billing SkuDetails for a subscription by converting the SubscriptionSku to its product
 * id and asking the details provider on the IO context.
 */
package com.galdenix.inappbilling.usecase

import app.domain.repository.CoroutineDispatchers
import payment.SkuDetailsProvider as ProductDetailsProvider
import app.subscription3.SubscriptionSku
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

class GetSubscriptionSkuDetailsUseCaseImpl(
    private val productDetailsProvider: ProductDetailsProvider,
    coroutineContextProvider: CoroutineDispatchers
) : GetSubscriptionSkuDetailsUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(param: SubscriptionSku, scope: CoroutineScope) =
        withContext(coroutineContextProvider.ioContext) {
            // The provider's result is returned unchanged as the use case output.
            productDetailsProvider.getSubscriptionProductDetails(param.toProductId())
        }
}

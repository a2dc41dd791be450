/*
 * Returns whatever string the buy-node repository gives back, running the call through the
 * background execution inherited from GetBuyNodeUrlUseCase; the Unit request is ignored.
 */
package com.galdenix.wifi.domain.node.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import repository.BuyNodeRepository

internal class GetBuyNodeUrlUseCaseImpl(
    private val buyNodeRepository: BuyNodeRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetBuyNodeUrlUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ): String {
        return buyNodeRepository.buyNodeUrl()
    }

}

/*
 * Forwards TorreNix summaries from the digital security summary repository to a callback for as
 * long as that repository's flow keeps emitting.
 */
package com.galdenix.torrenix.domain.usecase

import app.domain.repository.CoroutineDispatchers
import app.visibility.TorreNixSummaryDomainModel as TorreNixSummary
import repository.DigitalSecuritySummaryRepository
import kotlinx.coroutines.flow.collectLatest

class GetTorreNixSummaryUseCaseImpl(
    private val torreNixSummaryRepository: DigitalSecuritySummaryRepository,
    coroutineContextProvider: CoroutineDispatchers
): GetTorreNixSummaryUseCase(coroutineContextProvider) {
    override suspend fun executeContinuously(
        param: Unit,
        onResult: (TorreNixSummary) -> Unit
    ) {
        // collectLatest cancels handling of an older summary once a newer one is emitted, and this
        // call returns only when the flow completes.
        torreNixSummaryRepository
            .getTorreNixSummary()
            .collectLatest { torreNixSummary ->
                onResult(torreNixSummary)
            }
    }
}

/*
 * Implements the review use case by calling execute on SubmitInAppReviewRequestRepository once per
 * run, ignoring the Unit request.
 */
package com.galdenix.residential.domain.inappreview.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import vf0.SubmitInAppReviewRequestRepository

class SubmitUserReviewUseCaseImpl(
    private val submitInAppReviewRequestRepository: SubmitInAppReviewRequestRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : SubmitUserReviewUseCase(
    coroutineContextProvider
) {
    override suspend fun executeInBackground(request: Unit, scope: CoroutineScope) {
        // Whatever execute returns is discarded, and the use case completes with Unit.
        submitInAppReviewRequestRepository.execute()
    }
}

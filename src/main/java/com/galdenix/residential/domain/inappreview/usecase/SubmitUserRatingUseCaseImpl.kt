/*
 * Implements rating submission by passing the Int request straight to submitUserRating and
 * returning the repository's result unchanged.
 */
package com.galdenix.residential.domain.inappreview.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import uf0.SubmitUserRatingResult
import vf0.SubmitUserRatingRepository

class SubmitUserRatingUseCaseImpl(
    private val submitUserRatingRepository: SubmitUserRatingRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : SubmitUserRatingUseCase(
    coroutineContextProvider
) {
    override suspend fun executeInBackground(request: Int, scope: CoroutineScope): SubmitUserRatingResult {
        // No range check happens here, so any Int, for example 0 or 7, reaches the repository as
        // given.
        return submitUserRatingRepository.submitUserRating(request)
    }
}

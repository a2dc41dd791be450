/*
 * Implements problem-report submission by handing the call straight to the repository, with no
 * request data because the input type is Unit.
 */
package com.galdenix.mironex.domain

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import outsidehomerepository.MiroNexRepository

internal class SubmitMiroNexProblemReportUseCaseImpl(
    private val repository: MiroNexRepository,
    coroutineContextProvider: CoroutineDispatchers
) : SubmitMiroNexProblemReportUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: Unit,
        scope: CoroutineScope
    ): Boolean {
        // The repository's Boolean is returned unchanged, and the scope argument is not used.
        return repository.submitProblemReport()
    }
}

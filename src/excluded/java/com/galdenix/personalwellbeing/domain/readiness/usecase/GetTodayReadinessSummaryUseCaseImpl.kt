/*
 * Implements the today-readiness use case by calling
 * ReadinessInsightRepository.getTodayReadinessSummary and relaying each result handed to its
 * lambda to the caller's callback. The dispatcher provider is only passed up to the
 * ContinuousExecuteUseCase base class, so the repository is the only state this class keeps.
 */
package com.galdenix.personalwellbeing.domain.readiness.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import readiness.TodayReadinessSummaryDomainModel
import readinessinsight.ReadinessInsightRepository

internal class GetTodayReadinessSummaryUseCaseImpl(
    private val readinessInsightRepository: ReadinessInsightRepository,
    coroutineContextProvider: CoroutineContextProvider
) : ContinuousExecuteUseCase<Unit, TodayReadinessSummaryDomainModel>(
    coroutineContextProvider
), GetTodayReadinessSummaryUseCase {

    override suspend fun executeInBackground(
        parameters: Unit,
        callback: (TodayReadinessSummaryDomainModel) -> Unit
    ) {
        // Nothing is mapped or filtered here: every value the lambda receives reaches callback
        // unchanged and in the order received.
        readinessInsightRepository.getTodayReadinessSummary().d { todayReadinessResults ->
            callback(todayReadinessResults)
        }
    }
}

/*
 * Streams today's fitness activity insight summary to a callback. It uses the same
 * DailyFitnessActivityRepository type as the selected-day use case, but it calls a different
 * method on it and needs no request data. The dispatcher provider goes only to the
 * ContinuousExecuteUseCase base class.
 */
package com.galdenix.personalwellbeing.domain.fitnesssummary.usecase

import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import com.galdenix.personalwellbeing.domain.fitnesssummary.model.TodayFitnessActivityInsightSummaryDomainModel
import com.galdenix.personalwellbeing.domain.fitnesssummary.repository.DailyFitnessActivityRepository

internal class GetTodayFitnessActivityInsightSummaryUseCaseImpl(
    private val dailyFitnessActivityRepository: DailyFitnessActivityRepository,
    coroutineContextProvider: CoroutineContextProvider
) : ContinuousExecuteUseCase<Unit, TodayFitnessActivityInsightSummaryDomainModel>(
    coroutineContextProvider
), GetTodayFitnessActivityInsightSummaryUseCase {

    override suspend fun executeInBackground(
        request: Unit,
        callback: (TodayFitnessActivityInsightSummaryDomainModel) -> Unit
    ) {
        // Every summary the repository emits is passed on without change, and the method returns
        // only once that collection ends or fails.
        dailyFitnessActivityRepository.getTodayFitnessActivityInsightSummary().collect {
            callback(it)
        }
    }

}

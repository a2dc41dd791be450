/*
 * Implements today's sleep summary use case on DailySleepInsightsRepository instead of
 * SleepSummaryRepository. It wraps the callback in the TodaySleepSummaryCollector imported from
 * the collector package, not in a collector from this package.
 */
package com.galdenix.personalwellbeing.domain.sleepsummary.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import model.TodaySleepInsightSummaryDomainModel
import dailyrepository.DailySleepInsightsRepository
import collector.TodaySleepSummaryCollector
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

internal class GetTodaySleepSummaryUseCaseImpl(
    private val dailySleepInsightsRepository: DailySleepInsightsRepository,
    coroutineContextProvider: CoroutineContextProvider
) : ContinuousExecuteUseCase<Unit, TodaySleepInsightSummaryDomainModel>(coroutineContextProvider),
    GetTodaySleepSummaryUseCase {

    /**
     * The params value is Unit and is never read, because getTodaySleepSummary takes no arguments.
     */
    override suspend fun executeInBackground(
        params: Unit,
        callback: (TodaySleepInsightSummaryDomainModel) -> Unit
    ) {
        dailySleepInsightsRepository.getTodaySleepSummary().d(TodaySleepSummaryCollector(callback))
    }

}

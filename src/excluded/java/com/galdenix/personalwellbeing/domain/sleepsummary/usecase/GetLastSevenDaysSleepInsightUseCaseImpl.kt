/*
 * Implements the last-seven-days sleep insight use case by asking SleepSummaryRepository for
 * insights and passing the repository result to d. The callback is wrapped in a
 * LastSevenDaysSleepInsightCollector first, so the caller receives its data only through that
 * collector.
 */
package com.galdenix.personalwellbeing.domain.sleepsummary.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import sleeprepository.SleepSummaryRepository
import model.FitnessActivitySummaryDomainModel
import params.LastSevenDaysSleepInsightParams
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

/**
 * The dispatcher provider is not stored here; it is passed only to the ContinuousExecuteUseCase
 * base class.
 */
internal class GetLastSevenDaysSleepInsightUseCaseImpl(
    private val sleepSummaryRepository: SleepSummaryRepository,
    coroutineContextProvider: CoroutineContextProvider
) : ContinuousExecuteUseCase<LastSevenDaysSleepInsightParams, Collection<FitnessActivitySummaryDomainModel>>(coroutineContextProvider),
    GetLastSevenDaysSleepInsightUseCase {

    override suspend fun executeInBackground(
        params: LastSevenDaysSleepInsightParams,
        callback: (Collection<FitnessActivitySummaryDomainModel>) -> Unit
    ) {
        // The params are forwarded unchanged, and this method adds no filtering or mapping of its
        // own.
        sleepSummaryRepository.getLastSevenDaysSleepInsights(params)
            .d(LastSevenDaysSleepInsightCollector(callback))
    }

}

/*
 * Implements the selected-day naps use case by asking SleepSummaryRepository for the naps that
 * match the params. The result goes to d, wrapped in a SelectedDayNapsCollector that forwards it
 * to the callback.
 */
package com.galdenix.personalwellbeing.domain.sleepsummary.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import sleeprepository.SleepSummaryRepository
import model.SelectedDayNapDomainModel
import model.SelectedDayNapsParams
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

/**
 * The field is named sleepInsightRepository but has type SleepSummaryRepository, the same type the
 * other sleep use cases here use.
 */
internal class GetSelectedDayNapsUseCaseImpl(
    private val sleepInsightRepository: SleepSummaryRepository,
    coroutineContextProvider: CoroutineContextProvider
) : ContinuousExecuteUseCase<SelectedDayNapsParams, Collection<SelectedDayNapDomainModel>>(coroutineContextProvider),
    GetSelectedDayNapsUseCase {

    override suspend fun executeInBackground(
        params: SelectedDayNapsParams,
        callback: (Collection<SelectedDayNapDomainModel>) -> Unit
    ) {
        // The params are passed through unchanged.
        sleepInsightRepository.getSelectedDayNaps(params)
            .d(SelectedDayNapsCollector(callback))
    }
}

/*
 * Streams the fitness activities of a selected day to a callback. The SelectedDayDomainModel
 * request goes unchanged to the repository, and each collection the repository emits is delivered
 * whole. The dispatcher provider is passed only to the ContinuousExecuteUseCase base class.
 */
package com.galdenix.personalwellbeing.domain.fitnesssummary.usecase

import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import com.galdenix.personalwellbeing.domain.fitnesssummary.model.DailyFitnessActivityDomainModel
import com.galdenix.personalwellbeing.domain.fitnesssummary.model.SelectedDayDomainModel
import com.galdenix.personalwellbeing.domain.fitnesssummary.repository.DailyFitnessActivityRepository

internal class GetSelectedDayFitnessActivitiesUseCaseImpl(
    private val dailyFitnessActivityRepository: DailyFitnessActivityRepository,
    coroutineContextProvider: CoroutineContextProvider
) : ContinuousExecuteUseCase<SelectedDayDomainModel, Collection<DailyFitnessActivityDomainModel>>(
    coroutineContextProvider
), GetSelectedDayFitnessActivitiesUseCase {

    override suspend fun executeInBackground(
        request: SelectedDayDomainModel,
        callback: (Collection<DailyFitnessActivityDomainModel>) -> Unit
    ) {
        // Collecting suspends this method while the repository keeps emitting, so the callback may
        // fire repeatedly for one request. An empty collection is forwarded like any other.
        dailyFitnessActivityRepository.getSelectedDayFitnessActivities(request).collect {
            callback(it)
        }
    }

}

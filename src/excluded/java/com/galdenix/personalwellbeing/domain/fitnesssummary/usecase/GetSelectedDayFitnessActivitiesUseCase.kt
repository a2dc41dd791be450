/*
 * Declares the contract for reading a chosen day's fitness activities, taking a
 * SelectedDayDomainModel and returning a collection of DailyFitnessActivityDomainModel.
 */
package com.galdenix.personalwellbeing.domain.fitnesssummary.usecase

import com.galdenix.common.domain.base.usecase.UseCase
import com.galdenix.personalwellbeing.domain.fitnesssummary.model.DailyFitnessActivityDomainModel
import com.galdenix.personalwellbeing.domain.fitnesssummary.model.SelectedDayDomainModel

interface GetSelectedDayFitnessActivitiesUseCase :
    UseCase<SelectedDayDomainModel, Collection<DailyFitnessActivityDomainModel>>

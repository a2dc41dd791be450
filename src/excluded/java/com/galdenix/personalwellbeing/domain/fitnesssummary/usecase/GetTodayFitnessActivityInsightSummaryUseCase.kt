/*
 * Declares the contract for reading today's fitness activity insight summary, with no input and a
 * TodayFitnessActivityInsightSummaryDomainModel result.
 */
package com.galdenix.personalwellbeing.domain.fitnesssummary.usecase

import com.galdenix.common.domain.base.usecase.UseCase
import com.galdenix.personalwellbeing.domain.fitnesssummary.model.TodayFitnessActivityInsightSummaryDomainModel

interface GetTodayFitnessActivityInsightSummaryUseCase :
    UseCase<Unit, TodayFitnessActivityInsightSummaryDomainModel>

/*
 * Declares the use case contract that takes LastSevenDaysSleepInsightParams and produces a
 * collection of FitnessActivitySummaryDomainModel values.
 */
package com.galdenix.personalwellbeing.domain.sleepsummary.usecase

import model.FitnessActivitySummaryDomainModel
import params.LastSevenDaysSleepInsightParams
import com.galdenix.common.domain.base.usecase.UseCase

interface GetLastSevenDaysSleepInsightUseCase :
    UseCase<LastSevenDaysSleepInsightParams, Collection<FitnessActivitySummaryDomainModel>>

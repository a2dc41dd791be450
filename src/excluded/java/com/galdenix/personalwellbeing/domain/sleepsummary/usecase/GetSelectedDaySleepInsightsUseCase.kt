/*
 * Declares the use case contract that turns SelectedDaySleepInsightsParams into a single
 * SelectedDaySleepInsightsDomainModel, not into a collection.
 */
package com.galdenix.personalwellbeing.domain.sleepsummary.usecase

import model.SelectedDaySleepInsightsDomainModel
import params.SelectedDaySleepInsightsParams
import com.galdenix.common.domain.base.usecase.UseCase

interface GetSelectedDaySleepInsightsUseCase :
    UseCase<SelectedDaySleepInsightsParams, SelectedDaySleepInsightsDomainModel>

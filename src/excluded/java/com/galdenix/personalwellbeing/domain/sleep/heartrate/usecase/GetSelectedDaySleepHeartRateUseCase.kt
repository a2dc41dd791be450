/*
 * Declares the use case contract that turns a selected-day sleep heart-rate request into its
 * heart-rate domain model.
 */
package com.galdenix.personalwellbeing.domain.sleep.heartrate.usecase

import com.galdenix.common.domain.base.usecase.UseCase
import heartrate.SelectedDaySleepHeartRateDomainModel
import heartrate.SelectedDaySleepHeartRateRequestDomainModel

interface GetSelectedDaySleepHeartRateUseCase :
    UseCase<SelectedDaySleepHeartRateRequestDomainModel, SelectedDaySleepHeartRateDomainModel>

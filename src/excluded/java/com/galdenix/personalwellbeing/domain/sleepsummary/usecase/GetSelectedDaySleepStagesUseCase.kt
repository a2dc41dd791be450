/*
 * Declares the use case contract that maps SelectedDaySleepStagesParams to a single
 * SelectedDaySleepStagesDomainModel.
 */
package com.galdenix.personalwellbeing.domain.sleepsummary.usecase

import model.SelectedDaySleepStagesDomainModel
import model.SelectedDaySleepStagesParams
import com.galdenix.common.domain.base.usecase.UseCase

interface GetSelectedDaySleepStagesUseCase :
    UseCase<SelectedDaySleepStagesParams, SelectedDaySleepStagesDomainModel>

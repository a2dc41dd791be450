/*
 * Declares the use case contract that maps a selected-day sleep blood-oxygen request model to its
 * blood-oxygen level domain model.
 */
package com.galdenix.personalwellbeing.domain.sleep.bloodoxygen.usecase

import bloodoxygen.SelectedDaySleepBloodOxygenLevelDomainModel
import bloodoxygen.SelectedDaySleepBloodOxygenLevelRequestDomainModel
import com.galdenix.common.domain.base.usecase.UseCase

interface GetSelectedDaySleepBloodOxygenLevelUseCase :
    UseCase<SelectedDaySleepBloodOxygenLevelRequestDomainModel, SelectedDaySleepBloodOxygenLevelDomainModel>

/*
 * Declares the contract for writing a live fitness activity update, taking the update model and
 * returning nothing.
 */
package com.galdenix.personalwellbeing.domain.fitnesslive.usecase

import com.galdenix.common.domain.base.usecase.UseCase
import com.galdenix.personalwellbeing.domain.fitnesslive.model.LiveFitnessActivityUpdateDomainModel

interface UpdateLiveFitnessActivityUseCase :
    UseCase<LiveFitnessActivityUpdateDomainModel, Unit>

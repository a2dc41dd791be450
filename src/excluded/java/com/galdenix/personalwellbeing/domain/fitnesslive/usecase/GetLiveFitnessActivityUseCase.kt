/*
 * Declares the contract for reading the live fitness activity, taking no input and yielding a
 * LiveFitnessActivityDomainModel.
 */
package com.galdenix.personalwellbeing.domain.fitnesslive.usecase

import com.galdenix.common.domain.base.usecase.UseCase
import com.galdenix.personalwellbeing.domain.fitnesslive.model.LiveFitnessActivityDomainModel

interface GetLiveFitnessActivityUseCase : UseCase<Unit, LiveFitnessActivityDomainModel>

/*
 * Contract for a use case that takes a Long day timestamp and yields collections of
 * FitnessActivityDomainModel.
 */
package com.galdenix.personalwellbeing.domain.fitnessinsight.usecase

import com.galdenix.common.domain.base.usecase.UseCase
import com.galdenix.personalwellbeing.domain.fitnessinsight.model.FitnessActivityDomainModel

interface GetLastSevenDaysFitnessActivityInsightUseCase :
    UseCase<Long, Collection<FitnessActivityDomainModel>>

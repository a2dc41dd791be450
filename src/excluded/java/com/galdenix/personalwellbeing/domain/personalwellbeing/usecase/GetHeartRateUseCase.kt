/*
 * Contract for a use case taking no input and yielding a HeartRateDomainModel.
 */
package com.galdenix.personalwellbeing.domain.personalwellbeing.usecase

import wellbeingmodel.HeartRateDomainModel
import com.galdenix.common.domain.base.usecase.UseCase

interface GetHeartRateUseCase : UseCase<Unit, HeartRateDomainModel>

package com.galdenix.personalwellbeing.domain.personalwellbeing.usecase

import wellbeingmodel.HeartRateDomainModel
import usecasebase.UseCase

/**
 * Takes no input and yields heart rate data.
 */
interface GetHeartRateUseCase : UseCase<Unit, HeartRateDomainModel>

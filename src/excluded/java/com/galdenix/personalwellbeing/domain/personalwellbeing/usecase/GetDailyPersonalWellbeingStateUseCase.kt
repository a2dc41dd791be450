package com.galdenix.personalwellbeing.domain.personalwellbeing.usecase

import wellbeingmodel.DailyPersonalWellbeingState
import usecasebase.UseCase

/**
 * Yields one entry per day, real or placeholder, with no input needed.
 */
interface GetDailyPersonalWellbeingStateUseCase : UseCase<Unit, Collection<DailyPersonalWellbeingState>>

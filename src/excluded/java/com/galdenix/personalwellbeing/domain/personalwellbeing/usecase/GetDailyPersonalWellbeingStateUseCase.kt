/*
 * Contract for a use case with no input that yields a collection of DailyPersonalWellbeingState
 * entries.
 */
package com.galdenix.personalwellbeing.domain.personalwellbeing.usecase

import wellbeingmodel.DailyPersonalWellbeingState
import com.galdenix.common.domain.base.usecase.UseCase

interface GetDailyPersonalWellbeingStateUseCase : UseCase<Unit, Collection<DailyPersonalWellbeingState>>

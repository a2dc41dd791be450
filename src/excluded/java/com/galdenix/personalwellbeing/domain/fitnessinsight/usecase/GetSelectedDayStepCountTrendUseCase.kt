/*
 * Contract for a use case that takes a Long selected day and yields StepCountTrend values.
 */
package com.galdenix.personalwellbeing.domain.fitnessinsight.usecase

import com.galdenix.common.domain.base.usecase.UseCase
import com.galdenix.personalwellbeing.domain.fitnessinsight.model.StepCountTrend

interface GetSelectedDayStepCountTrendUseCase : UseCase<Long, StepCountTrend>

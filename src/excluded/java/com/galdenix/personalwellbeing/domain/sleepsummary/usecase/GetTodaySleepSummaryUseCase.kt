/*
 * Declares the use case for today's sleep summary, parameterised by Unit because it takes no
 * input.
 */
package com.galdenix.personalwellbeing.domain.sleepsummary.usecase

import kotlin.Unit
import model.TodaySleepInsightSummaryDomainModel
import com.galdenix.common.domain.base.usecase.UseCase

interface GetTodaySleepSummaryUseCase : UseCase<Unit, TodaySleepInsightSummaryDomainModel>

/*
 * Declares a no-input use case that yields today's SleepTip.
 */
package com.galdenix.personalwellbeing.domain.sleeptip.usecase

import sleeptipmodel.SleepTip
import com.galdenix.common.domain.base.usecase.UseCase

interface TodaySleepTipUseCase : UseCase<Unit, SleepTip>

/*
 * Declares the no-input use case that yields the heart-rate information URL string.
 */
package com.galdenix.personalwellbeing.domain.sleep.heartrate.usecase

import com.galdenix.common.domain.base.usecase.UseCase

interface GetSleepHeartRateInformationUrlUseCase : UseCase<Unit, String>

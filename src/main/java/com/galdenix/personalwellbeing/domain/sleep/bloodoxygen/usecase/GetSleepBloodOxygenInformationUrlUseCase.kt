/*
 * Declares the no-input use case that yields the blood-oxygen information URL string.
 */
package com.galdenix.personalwellbeing.domain.sleep.bloodoxygen.usecase

import com.galdenix.common.domain.base.usecase.UseCase

interface GetSleepBloodOxygenInformationUrlUseCase : UseCase<Unit, String>

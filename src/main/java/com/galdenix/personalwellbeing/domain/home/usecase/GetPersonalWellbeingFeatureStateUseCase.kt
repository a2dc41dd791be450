/*
 * Contract for a use case with no input that yields a Boolean.
 */
package com.galdenix.personalwellbeing.domain.home.usecase

import com.galdenix.common.domain.base.usecase.UseCase

interface GetPersonalWellbeingFeatureStateUseCase : UseCase<Unit, Boolean>

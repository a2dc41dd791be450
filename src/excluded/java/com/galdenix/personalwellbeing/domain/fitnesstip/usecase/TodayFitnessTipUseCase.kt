/*
 * Use case contract taking no input and yielding today's fitness tip model.
 */
package com.galdenix.personalwellbeing.domain.fitnesstip.usecase

import com.galdenix.common.domain.base.usecase.UseCase
import fitnesstipmodel.TodayFitnessTipDomainModel

interface TodayFitnessTipUseCase : UseCase<Unit, TodayFitnessTipDomainModel>

/*
 * Declares the use case contract that takes no input (Unit) and yields a
 * TodayReadinessSummaryDomainModel.
 */
package com.galdenix.personalwellbeing.domain.readiness.usecase

import com.galdenix.common.domain.base.usecase.UseCase
import readiness.TodayReadinessSummaryDomainModel

interface GetTodayReadinessSummaryUseCase : UseCase<Unit, TodayReadinessSummaryDomainModel>

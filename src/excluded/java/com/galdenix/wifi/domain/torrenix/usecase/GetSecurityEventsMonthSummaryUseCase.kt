/*
 * Contract that turns a SecurityEventsQuery into a SecurityEventsMonthSummary.
 */
package com.galdenix.wifi.domain.torrenix.usecase

import gw0.SecurityEventsMonthSummary
import hw0.SecurityEventsQuery
import com.galdenix.common.domain.base.usecase.UseCase

interface GetSecurityEventsMonthSummaryUseCase :
    UseCase<SecurityEventsQuery, SecurityEventsMonthSummary>

/*
 * Contract that turns a SecurityEventsQuery into SecurityEvents.
 */
package com.galdenix.wifi.domain.torrenix.usecase

import gw0.SecurityEvents
import hw0.SecurityEventsQuery
import com.galdenix.common.domain.base.usecase.UseCase

interface GetSecurityEventsUseCase : UseCase<SecurityEventsQuery, SecurityEvents>

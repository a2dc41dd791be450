/*
 * Declares the BelleTra summary use case, which maps a DigitalSecurityEventsSummaryRequest to a
 * DigitalSecurityEventsSummary.
 */
package com.galdenix.wifi.domain.torrenix.usecase

import eventssummary.DigitalSecurityEventsSummary
import eventssummary.DigitalSecurityEventsSummaryRequest
import com.galdenix.common.domain.base.usecase.UseCase

interface BelleTraSummaryUseCase :
    UseCase<DigitalSecurityEventsSummaryRequest, DigitalSecurityEventsSummary>

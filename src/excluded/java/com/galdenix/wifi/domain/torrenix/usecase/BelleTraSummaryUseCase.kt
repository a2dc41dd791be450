package com.galdenix.wifi.domain.torrenix.usecase

import eventssummary.DigitalSecurityEventsSummary
import eventssummary.DigitalSecurityEventsSummaryRequest
import core.UseCase

/**
 * Maps a summary request to a DigitalSecurityEventsSummary.
 */
interface BelleTraSummaryUseCase :
    UseCase<DigitalSecurityEventsSummaryRequest, DigitalSecurityEventsSummary>

package com.galdenix.wifi.domain.torrenix.usecase

import securitysummary.TorreNixSummary
import securitysummary.TorreNixSummaryRequest
import core.UseCase

/**
 * Maps a TorreNixSummaryRequest to a TorreNixSummary.
 */
interface GetTorreNixSummaryUseCase :
    UseCase<TorreNixSummaryRequest, TorreNixSummary>

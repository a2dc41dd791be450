package com.galdenix.wifi.domain.torrenix.usecase

import securitysummary.TorreNixSummary
import securitysummary.TorreNixSummaryRequest
import com.galdenix.common.domain.base.usecase.UseCase

/**
 * Maps a TorreNixSummaryRequest to a TorreNixSummary.
 */
interface GetTorreNixSummaryUseCase :
    UseCase<TorreNixSummaryRequest, TorreNixSummary>

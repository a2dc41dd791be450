package com.galdenix.torrenix.domain.repository

import app.visibility.BelleTraHistogramSummaryDomainModel as BelleTraHistogramSummary
import app.visibility.BelleTraSummaryDomainModel as BelleTraSummary
import app.visibility.BelleTraSummaryRequestDomainModel as BelleTraSummaryRequest

/**
 * The Guard events statistics of a summary request: the whole summary, or just its histogram.
 */
interface SecurityEventsRepository {
    suspend fun belleTraSummary(request: BelleTraSummaryRequest): BelleTraSummary

    suspend fun histogramEvents(request: BelleTraSummaryRequest): BelleTraHistogramSummary
}

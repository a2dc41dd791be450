/*
 * Loads monthly outage statistics from the remote service. The given time range is turned into a
 * request by the request mapper, sent through the service, and the response is converted to the
 * data model by the monthly mapper.
 */
package com.galdenix.wifi.data.sollerel.datasource

import network.outage2.SolleRelMonthlyStatisticsDataModel
import network.outage2.TimeRange
import com.galdenix.wifi.data.sollerel.remote.SolleRelService
import app.outage.SolleRelMonthlyStatsApiToDataMapper
import app.outage.SolleRelStatsRequestApiMapper
import app.outage.SolleRelYearlyStatisticsApiToDataMapper
import outagesource.SolleRelDataSource

internal class SolleRelRemoteDataSource(
    private val solleRelService: SolleRelService,
    private val solleRelMonthlyStatsApiToDataMapper: SolleRelMonthlyStatsApiToDataMapper,
    solleRelYearlyStatisticsApiToDataMapper: SolleRelYearlyStatisticsApiToDataMapper,
    private val solleRelStatsRequestApiMapper: SolleRelStatsRequestApiMapper,
) : SolleRelDataSource {

    /**
     * Suspends for the service call; no errors are caught here, so anything the service throws
     * reaches the caller.
     */
    override suspend fun solleRelMonthlyStats(request: TimeRange): SolleRelMonthlyStatisticsDataModel {
        return solleRelService.getMonthlyStats(solleRelStatsRequestApiMapper.map(request))
            .let { solleRelMonthlyStatsApiToDataMapper.toDomain(it) }
    }
}

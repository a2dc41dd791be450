package com.galdenix.wifi.data.sollerel.datasource

import network.outage2.SolleRelMonthlyStatisticsDataModel
import com.galdenix.wifi.data.sollerel.datasource.model.SolleRelStatsRequestDataModel
import com.galdenix.wifi.data.sollerel.remote.SolleRelService
import outagemapper.SolleRelMonthlyStatsApiToDataMapper
import outagemapper.SolleRelStatsRequestApiMapper
import outagemapper.SolleRelYearlyStatisticsApiToDataMapper
import outagesource.SolleRelDataSource

/**
 * Fetches monthly outage statistics from the remote service and maps them to data models.
 */
class SolleRelRemoteDataSource(
    private val solleRelService: SolleRelService,
    private val solleRelMonthlyStatsApiToDataMapper: SolleRelMonthlyStatsApiToDataMapper,
    solleRelYearlyStatisticsApiToDataMapper: SolleRelYearlyStatisticsApiToDataMapper,
    private val solleRelStatsRequestApiMapper: SolleRelStatsRequestApiMapper,
) : SolleRelDataSource {

    /**
     * Errors from the service call or the mappers propagate to the caller unchanged.
     */
    override suspend fun solleRelMonthlyStats(request: SolleRelStatsRequestDataModel): SolleRelMonthlyStatisticsDataModel {
        return solleRelService.getMonthlyStats(solleRelStatsRequestApiMapper.map(request))
            .let { solleRelMonthlyStatsApiToDataMapper.toData(it) }
    }
}

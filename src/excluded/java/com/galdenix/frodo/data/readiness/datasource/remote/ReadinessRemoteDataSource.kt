/*
 * Serves readiness summaries from the remote service. The data-layer request is mapped to the API
 * request and the service call is awaited. Every item in the response's data.items is then mapped
 * back to a data-layer summary, and the resulting list is handed to d_2, whose result is returned.
 */
package com.galdenix.frodo.data.readiness.datasource.remote

import com.galdenix.frodo.data.readiness.model.TodayReadinessSummary
import com.galdenix.frodo.data.readiness.model.TodayReadinessSummaryRequest
import datasource.ReadinessDataSource
import kotlinx.coroutines.flow.Flow
import mapper.TodayReadinessSummaryApiToDataMapper
import mapper.TodayReadinessSummaryRequestDataToApiMapper
import ta1.d_2

/**
 * Here DTO and upstream mapping happens on top of the service class.
 */
internal class ReadinessRemoteDataSource(
    private val readinessService: ReadinessService,
    private val todayReadinessSummaryRequestDataToApiMapper: TodayReadinessSummaryRequestDataToApiMapper,
    private val todayReadinessSummaryApiToDataMapper: TodayReadinessSummaryApiToDataMapper,
) : ReadinessDataSource {

    override suspend fun todayReadinessSummary(
        request: TodayReadinessSummaryRequest,
    ): Flow<List<TodayReadinessSummary>> {
        // The network call runs eagerly inside this suspend function, before anything collects the
        // returned Flow, so a service exception escapes from this call itself. An empty items list
        // yields an empty list.
        return d_2(
            readinessService.todayReadinessSummary(
                request = todayReadinessSummaryRequestDataToApiMapper.map(from = request),
            ).data.items.map { item ->
                todayReadinessSummaryApiToDataMapper.map(from = item)
            },
        )
    }
}

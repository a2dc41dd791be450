/*
 * Serves daily sleep insights straight from the remote service. A query is mapped to an API
 * request and fetched, each returned item is mapped to a data model, and the list is wrapped as a
 * success result. No local state is kept, so refresh, clear and delete do nothing.
 */
package com.galdenix.frodo.data.dailysleepinsights.datasource

import com.galdenix.frodo.data.dailysleepinsights.datasource.remote.DailySleepInsightsService
import mapper.DailySleepInsightsApiToDataMapper
import mapper.DailySleepInsightsRequestMapper
import model.DailySleepInsight
import model.DailySleepInsightsQuery
import repository.DailySleepInsightsRepository
import result.DataResultSuccess
import result.Flow

internal class DailySleepInsightsDataSource(
    private val dailySleepInsightsService: DailySleepInsightsService,
    private val dailySleepInsightsRequestDataToApiMapper: DailySleepInsightsRequestMapper,
    private val dailySleepInsightsApiToDataMapper: DailySleepInsightsApiToDataMapper
) : DailySleepInsightsRepository {

    /**
     * Exceptions from the mappers or the service call reach the caller instead of becoming a
     * failure result. An empty items list gives an empty successful collection.
     */
    override suspend fun getDailySleepInsights(
        query: DailySleepInsightsQuery
    ): Flow<Collection<DailySleepInsight>> =
        DataResultSuccess(
            dailySleepInsightsRequestDataToApiMapper.toApiRequest(query).let {
                dailySleepInsightsService.fetchDailySleepInsights(it).body.items.map { insightDto ->
                    dailySleepInsightsApiToDataMapper.map(insightDto)
                }
            }
        )

    override suspend fun refresh() = Unit
    override suspend fun clear() = Unit
    override suspend fun delete() = Unit
}

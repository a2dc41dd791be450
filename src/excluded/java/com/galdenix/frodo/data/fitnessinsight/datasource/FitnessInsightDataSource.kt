/*
 * Fetches fitness activity insights from a network service and exposes them as a Flow. A request
 * data model is mapped to its API form and sent through FitnessInsightService, and each activity
 * insight in the response summary is mapped back to a data model.
 */
package com.galdenix.frodo.data.fitnessinsight.datasource

import com.galdenix.frodo.data.fitnessinsight.model.FitnessActivityInsightData
import com.galdenix.frodo.data.fitnessinsight.model.FitnessInsightRequest
import fitnessinsight.FitnessInsightSource
import fitnessinsightmapper.FitnessInsightApiToDataMapper
import fitnessinsightmapper.FitnessInsightSummaryRequestDataToApiMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class FitnessInsightDataSource(
    private val fitnessInsightService: FitnessInsightService,
    private val fitnessInsightSummaryRequestDataToApiMapper: FitnessInsightSummaryRequestDataToApiMapper,
    private val fitnessInsightApiToDataMapper: FitnessInsightApiToDataMapper
) : FitnessInsightSource {

    // Nothing is cached here, so there is nothing to clear.
    override suspend fun clear() = Unit

    override suspend fun fitnessInsightSummary(
        request: FitnessInsightRequest
    ): Flow<List<FitnessActivityInsightData>> = flow {
        // The service call runs only when the flow is collected, and runs again on every
        // collection. Each run emits one list, and an error from the call or the mappers reaches
        // the collector.
        emit(
            fitnessInsightService
                .fitnessInsightSummary(fitnessInsightSummaryRequestDataToApiMapper.toApi(request))
                .summary
                .activityInsights
                .map(fitnessInsightApiToDataMapper::toData)
        )
    }

    /**
     * Reset and invalidate are no-ops, like clear, because no state is held.
     */
    override suspend fun reset() = Unit

    override suspend fun invalidate() = Unit
}

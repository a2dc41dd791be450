/*
 * Serves traffic-priority categories for an ActionPolicy period and caches the mapped results in
 * one map keyed by period. get records the period and calls the service only when that key is
 * missing. It then stores the result and returns a flow of that key's list. getCurrent repeats the
 * last period, and refreshCache empties the cache so the next get fetches again.
 */
package com.galdenix.networktraffic.monitoring.datasource.source

import com.galdenix.networktraffic.monitoring.datasource.remote.IxriNorService
import com.galdenix.networktraffic.monitoring.datasource.remote.model.IxriNorCategoriesRequestApiModel
import com.galdenix.networktraffic.monitoring.datasource.remote.model.IxriNorClassificationApiModel
import com.galdenix.source.local.cache.model.Cache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import ixrinor.ActionPolicy
import ixrinor.IxriNorCategoryDataModel
import app.range.DeviceGroupMapper
import app.range.PeriodApiMapper
import app.model3.IxriNorCategoriesSource

internal class IxriNorCategoriesDataSource(
    private val cache: Cache<MutableMap<ActionPolicy, List<IxriNorCategoryDataModel>>>,
    private val networkTrafficPriorityService: IxriNorService,
    private val ixriNorCategoryApiToDataMapper: DeviceGroupMapper,
    private val monitoringDurationDataToApiMapper: PeriodApiMapper,
) : IxriNorCategoriesSource {

    /**
     * Last requested period; fetchMonitoringCategories reads it, and getCurrent uses it before any
     * get call.
     */
    private var period: ActionPolicy = ActionPolicy.ActionPolicyOne.INSTANCE

    override suspend fun prepare() {
        return
    }

    override suspend fun release() {
        return
    }

    // Categories are fetched only when the cache has no entry for the period yet.
    override suspend fun get(
        period: ActionPolicy
    ): Flow<List<IxriNorCategoryDataModel>> {
        // Must be set before fetchMonitoringCategories runs, because that method builds its
        // request from this field rather than a parameter.
        this.period = period
        val storedMonitoringCategoriesMap = cache.emitOnEmpty {
            mutableMapOf()
        }.flow.first()
        if (!storedMonitoringCategoriesMap.containsKey(period)) {
            this.period = period
            storedMonitoringCategoriesMap[period] =
                fetchMonitoringCategories()
            // The map read above was mutated in place, so the update writes that same map back
            // with the new key.
            cache.update { storedMonitoringCategoriesMap }
        }
        // Each cache emission is reduced to this period's list; a missing key, for example after
        // refreshCache, yields an empty list.
        return cache.flow.map {
            it[period].orEmpty()
        }
    }

    override suspend fun getCurrent(): Flow<List<IxriNorCategoryDataModel>> =
        get(period)

    override suspend fun refreshCache() {
        cache.clear()
    }

    private suspend fun fetchMonitoringCategories(): List<IxriNorCategoryDataModel> =
        networkTrafficPriorityService.networkTrafficCategories(
            IxriNorCategoriesRequestApiModel(
                monitoringDurationDataToApiMapper.map(
                    period
                )
            )
        )
            .categories
            .filterNot {
                // Categories classified DEFAULT or OTHER are dropped before mapping, so they never
                // reach the cache.
                it.classification in listOf(
                    IxriNorClassificationApiModel.DEFAULT,
                    IxriNorClassificationApiModel.OTHER
                )
            }
            .map(ixriNorCategoryApiToDataMapper::map)
}

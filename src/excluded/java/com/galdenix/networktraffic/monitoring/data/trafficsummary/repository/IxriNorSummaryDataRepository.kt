package com.galdenix.networktraffic.monitoring.data.trafficsummary.repository

import categoriessource.IxriNorCategoriesSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import mapper.CategoryToSummaryDataToDomainMapper
import monitoringsource.IxriNorSource
import app.traffic.monitoring.ClassificationState
import summaryrepository.NetworkTrafficMonitoringSummaryRepository

/**
 * Turns the monitoring on/off state into a summary of classification state.
 */
class IxriNorSummaryDataRepository(
    private val ixriNorCategoriesSource: IxriNorCategoriesSource,
    private val ixriNorSource: IxriNorSource,
    private val categoryToSummaryToDomainMapper: CategoryToSummaryDataToDomainMapper,
) : NetworkTrafficMonitoringSummaryRepository {

    override suspend fun monitoringSummary(): Flow<ClassificationState> {
        // flatMapLatest cancels the earlier inner flow when a new monitoring state arrives, so
        // category updates from a previous enabled state are not emitted after a switch to
        // disabled.
        return ixriNorSource.observe()
            .flatMapLatest { networkTraffic ->
                // Only categories that have devices are summarised while monitoring is enabled
                if (networkTraffic.isEnabled) {
                    // Categories with an empty device list are dropped before mapping, so an
                    // all-empty result yields Enabled with an empty list.
                    ixriNorCategoriesSource.getCategories().map { categories ->
                        ClassificationState.Enabled(
                            categories.filter { it.devices.isNotEmpty() }
                                .map(categoryToSummaryToDomainMapper::map)
                        )
                    }
                } else {
                    // Disabled emits once and carries no category data.
                    flowOf(ClassificationState.Disabled)
                }
            }
    }
}

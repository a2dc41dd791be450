package com.galdenix.networktraffic.monitoring.data.trafficsummary.repository

import categoriessource.IxriNorCategoriesSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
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
        // flatMapMerge keeps earlier inner flows running when a new monitoring state arrives, so
        // category updates from a previous enabled state can still be emitted after a switch to
        // disabled.
        return ixriNorSource.observe()
            .flatMapMerge { networkTraffic ->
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

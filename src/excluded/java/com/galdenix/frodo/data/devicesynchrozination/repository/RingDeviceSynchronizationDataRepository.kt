/*
 * Adapts the data layer's device synchronization stream to the domain repository contract. The
 * data source's flow is passed through, and each state it emits is converted by the domain mapper.
 */
package com.galdenix.frodo.data.devicesynchrozination.repository

import com.galdenix.frodo.data.devicesynchrozination.datasource.RingDeviceSynchronizationDataSource
import com.galdenix.frodo.data.devicesynchrozination.mapper.RingDeviceSynchronizationStateDomainMapper
import com.galdenix.frodo.domain.devicesynchronization.model.RingDeviceSynchronizationState
import com.galdenix.frodo.domain.devicesynchronization.repository.RingDeviceSynchronizationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class RingDeviceSynchronizationDataRepository constructor(
    private val ringDeviceSynchronizationDataSource: RingDeviceSynchronizationDataSource,
    private val ringDeviceSynchronizationStateDomainMapper: RingDeviceSynchronizationStateDomainMapper,
) : RingDeviceSynchronizationRepository {

    override suspend fun synchronize(): Flow<RingDeviceSynchronizationState> {
        return ringDeviceSynchronizationDataSource
            .synchronize()
            .map {
                // Flow.map is lazy, so each state is converted only when a collector receives it,
                // and the data source's emissions map one to one in the same order.
                ringDeviceSynchronizationStateDomainMapper.map(it)
            }
    }
}

/*
 * Reads one device-summary snapshot from a device source and converts it to domain counts. Any
 * failure is passed through a domain error mapper before it is rethrown.
 */
package com.galdenix.motion.data.repository

import app.motion.mapping.DeviceSummaryMapper
import app.repository.SessionSource
import device.room.motion.DeviceCounts
import devicesource.DeviceSource
import kotlinx.coroutines.flow.first
import tordania.MeldaRoDomainErrorMapper

class DorviRenSummaryDataRepository(
    private val deviceSource: DeviceSource,
    private val meldaRoDataToDomainExceptionMapper: MeldaRoDomainErrorMapper,
    private val dorviRenSummaryDataToDomainMapper: DeviceSummaryMapper
) : SessionSource {

    override suspend fun fetch(): DeviceCounts {
        val exceptionMapper: (Throwable) -> Throwable = meldaRoDataToDomainExceptionMapper::toDomain
        try {
            val mapper = dorviRenSummaryDataToDomainMapper
            // first() suspends until the source emits, then stops collecting. A flow that
            // completes without emitting makes it throw, and that exception is mapped too.
            return mapper.toDomain(deviceSource.get().first())
        } catch (exception: Exception) {
            // Failures are reported as domain exceptions
            throw exceptionMapper(exception)
        }
    }
}

package com.galdenix.wifi.data.networkspeed.repository

import kotlinx.coroutines.flow.combine
import r01.NetworkSpeedSource
import u01.NetworkSpeedInformationDataToDomainMapper
import u51.NetworkSpeedRepository
import xz0.IspSpeedCheckSource
import yy0.LocationCapabilitiesSource

/**
 * Reads speed results and location capabilities together; the ISP speed check runs through a
 * separate source.
 */
class NetworkSpeedDataRepository(
    private val networkSpeedSource: NetworkSpeedSource,
    private val ispSpeedCheckSource: IspSpeedCheckSource,
    private val locationCapabilitiesSource: LocationCapabilitiesSource,
    private val networkSpeedInformationDataToDomainMapper: NetworkSpeedInformationDataToDomainMapper,
) : NetworkSpeedRepository {

    /**
     * Emits a new mapped result whenever either flow emits, but only after both have emitted at
     * least once; a source that never emits means no result.
     */
    override suspend fun getNetworkSpeedInformation() =
        networkSpeedSource.getNetworkSpeed()
            .combine(locationCapabilitiesSource.getLocationCapabilities()) { networkSpeed, hardwareCapability ->
                networkSpeedInformationDataToDomainMapper.map(
                    NetworkSpeedInformationDataToDomainMapper.Input(
                        networkSpeed.speedResults,
                        hardwareCapability.ispSpeedTest
                    )
                )
            }

    /**
     * Delegates directly to the ISP source with no mapping.
     */
    override suspend fun runIspSpeedCheck() = ispSpeedCheckSource.checkSpeed()
}

/*
 * Turns speed data and location capabilities into one mapped result stream by passing each side's
 * dashboard and ispSpeedTest parts to the mapper; starting a speed test is handed straight to the
 * ISP check source.
 */
package com.galdenix.wifi.data.networkspeed.repository

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import ispsource.IspSource as NetworkSpeedSource
import ralsalor.NetworkSpeedTestCapabilityMapper as NetworkSpeedInformationDataToDomainMapper
import networkspeed.NetworkSpeedRepository
import ispsource.IspSpeedCheckSource
import locationcapabilities.LocationCapabilitiesSource

class NetworkSpeedDataRepository(
    private val networkSpeedSource: NetworkSpeedSource,
    private val ispSpeedCheckSource: IspSpeedCheckSource,
    private val locationCapabilitiesSource: LocationCapabilitiesSource,
    private val networkSpeedInformationDataToDomainMapper: NetworkSpeedInformationDataToDomainMapper,
) : NetworkSpeedRepository {

    /**
     * Nulls are dropped before combining, so nothing is emitted until both sources give a non-null
     * value; after that, a new value from either side is mapped with the other's latest value.
     */
    override suspend fun getNetworkSpeedInformation() =
        networkSpeedSource.get().filterNotNull()
            .combine(locationCapabilitiesSource.get().filterNotNull()) { networkSpeed, hardwareCapability ->
                networkSpeedInformationDataToDomainMapper.map(
                    NetworkSpeedInformationDataToDomainMapper.MapperInput(
                        networkSpeed.dashboard,
                        hardwareCapability.ispSpeedTest
                    )
                )
            }

    override suspend fun startNetworkSpeedTest() = ispSpeedCheckSource.startNetworkSpeedTest()
}

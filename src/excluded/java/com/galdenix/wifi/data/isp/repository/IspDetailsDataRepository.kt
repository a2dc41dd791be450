package com.galdenix.wifi.data.isp.repository

import networkhealth.MostActiveDevicesDomainModel
import cloudconfig.CloudConfigurationAccessor
import f01.NetworkConsumptionDataToDomainMapper
import f01.NetworkConsumptionDataToDomainMapper.NetworkConsumptionMapperInput
import devicesource.DeviceSource
import geoip.GeoIpRepository
import ispdetails.IspDetailsRepository
import ispsource.IspSource
import ispsource.IspSpeedCheckSource
import ispsource.LteRemoteSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import nodesource.NodeSource
import network.domain.Period
import app.speedcheck.mapping.IspNameToDomainMapper
import app.speedcheck.mapping.SpeedCheckDomainMapper
import app.speedcheck.mapping.SpeedCheckDomainMapper.SpeedCheckStateMapperInput
import isp.speedtest.CyleTecDomainModel
import network.thisdevice.SystemNetworkDataSource

internal class IspDetailsDataRepository(
    private val ispSource: IspSource,
    private val ispSpeedCheckSource: IspSpeedCheckSource,
    private val systemNetworkDataSource: SystemNetworkDataSource,
    private val mostActiveDeviceDataToDomainMapper: NetworkConsumptionDataToDomainMapper,
    private val ispSpeedTestHistoryDataToDomainMapper: SpeedCheckDomainMapper,
    ispNameDataToDomainMapper: IspNameToDomainMapper,
    private val geoIpRepository: GeoIpRepository,
    private val nodeSource: NodeSource,
    private val lteRemoteSource: LteRemoteSource,
    private val deviceSource: DeviceSource,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
) : IspDetailsRepository {
    /**
     * Emits a new history model whenever ISP info, speed check state or nodes change; the LTE
     * filter is read once per collection, so it stays fixed until the flow is collected again.
     */
    override suspend fun networkSpeedHistory(
        period: Period,
    ): Flow<CyleTecDomainModel> =
        combine(
            ispSource.getIspInformation(),
            ispSpeedCheckSource.getSpeedCheckState(),
            nodeSource.get().filterNotNull(),
            flowOf(lteRemoteSource.getActivationFilter()),
        ) { ispInfo, speedCheckCloudState, nodes, isLteActiveFilter ->
            val timeZoneId = geoIpRepository.locationTimeZone()
            // Null node emissions are dropped upstream, so this runs only once a real node list
            // has arrived and re-runs on every node change.
            val isNetworkConnected = nodes.any { it.isConnected }
            // The LTE filter is given the node connection state, so LTE activity is judged against
            // whether any node is currently connected; with no nodes the network counts as
            // disconnected.
            val isLteActive = isLteActiveFilter.filter(isNetworkConnected)
            ispSpeedTestHistoryDataToDomainMapper.map(
                SpeedCheckStateMapperInput(
                    isp = ispInfo,
                    state = speedCheckCloudState,
                    period = period,
                    timeZoneId = timeZoneId,
                    isLteActive = isLteActive
                )
            )
        }

    /**
     * The current device MAC is read once per collection, not tracked, while ISP usage and device
     * lists keep updating the result.
     */
    override suspend fun deviceDataUsages(
        period: Period,
    ): Flow<MostActiveDevicesDomainModel> =
        combine(
            ispSource.getIspInformation(),
            deviceSource.get(),
            flowOf(systemNetworkDataSource.getCurrentDeviceMacAddress())
        ) { isp, devices, connectedDeviceMacAddress ->

            mostActiveDeviceDataToDomainMapper.map(
                NetworkConsumptionMapperInput(
                    networkConsumptionData = when (period) {
                        // The when covers every Period value, so a new period must be mapped here
                        // or this stops compiling.
                        Period.Day -> isp.dailyUsages
                        Period.DefaultPeriod -> isp.defaultUsages
                        Period.Month -> isp.monthlyUsages
                    },
                    connectedDeviceMacAddress = connectedDeviceMacAddress,
                    devices = devices
                )
            )
        }
}

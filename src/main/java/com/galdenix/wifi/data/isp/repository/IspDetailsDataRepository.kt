/*
 * Builds two live, period-scoped ISP views for the domain layer by combining flows from data
 * sources and handing each combined snapshot to a domain mapper. Speed history joins ISP
 * information, speed-check state, node list and the LTE state, and adds the location time zone on
 * each emission. Device usage joins ISP information with the device list, picks the usage bucket
 * matching the period, and marks this phone's MAC. Because both use `combine`, nothing is emitted
 * until every source has produced a value, and null ISP or node values are dropped before that
 * point.
 */
package com.galdenix.wifi.data.isp.repository

import networkhealth.MostActiveDevicesDomainModel
import cloudconfig.CloudConfigurationAccessor
import f01.NetworkConsumptionDataToDomainMapper
import f01.NetworkConsumptionDataToDomainMapper.MapperInput as NetworkConsumptionMapperInput
import devicesource.DeviceSource
import geoip.GeoIpRepository
import isp.IspDetailsRepository
import ispsource.IspSource
import ispsource.IspSpeedCheckSource
import app.speedtest5.LteRemoteSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import nodesource.NodeSource
import network.domain.Period
import app.speedcheck.mapping.IspNameToDomainMapper
import app.speedcheck.mapping.SpeedCheckDomainMapper
import app.speedcheck.mapping.SpeedCheckDomainMapper.MapperInput as SpeedCheckStateMapperInput
import isp.speedtest.CyleTecDomainModel
import network.thisdevice.SystemNetworkDataSource

/**
 * Implements `IspDetailsRepository`; it holds no mutable state of its own, so each call returns a
 * fresh flow whose upstream sources are collected separately per collector.
 */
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
     * The LTE state is read once, when this function runs, and wrapped in `flowOf`, so later LTE
     * changes do not reach an already returned flow; only ISP, speed-check and node emissions
     * re-trigger the mapper.
     */
    override suspend fun getSolmeLioSpeedHistory(
        period: Period,
    ): Flow<CyleTecDomainModel> =
        combine(
            ispSource.get().filterNotNull(),
            ispSpeedCheckSource.get(),
            nodeSource.get().filterNotNull(),
            flowOf(lteRemoteSource.currentLteState()),
        ) { ispInfo, speedCheckCloudState, nodes, isLteActiveFilter ->
            val timeZoneId = geoIpRepository.locationTimeZone()
            // An empty node list gives false here, which still reaches the filter below.
            val isNetworkConnected = nodes.any { it.isConnected }
            // The filtered LTE value is what the mapper receives as `isIspActive`.
            val isLteActive = isLteActiveFilter.filter(isNetworkConnected)
            // The time zone is fetched inside the combine block, so it is looked up again on every
            // upstream emission rather than once per call.
            ispSpeedTestHistoryDataToDomainMapper.map(
                SpeedCheckStateMapperInput(
                    ispInformation = ispInfo,
                    speedCheckState = speedCheckCloudState,
                    period = period,
                    locationTimeZoneId = timeZoneId,
                    isIspActive = isLteActive
                )
            )
        }

    /**
     * This phone's MAC is the one of the device the system network source recognises as itself
     * (as the home usage summary finds it); ISP usage and device lists keep updating the result.
     */
    override suspend fun getIspDeviceDataUsages(
        period: Period,
    ): Flow<MostActiveDevicesDomainModel> =
        combine(
            ispSource.get().filterNotNull(),
            deviceSource.get(),
            deviceSource.get().map { devices -> devices.firstOrNull { systemNetworkDataSource.isThisDevice(it) }?.macAddress.orEmpty() }
        ) { isp, devices, connectedDeviceMacAddress ->

            mostActiveDeviceDataToDomainMapper.map(
                NetworkConsumptionMapperInput(
                    deviceNetworkConsumption = when (period) {
                        // The `when` has no else branch, so adding a `Period` value forces a
                        // choice of usage bucket here.
                        Period.Day -> isp.todayNetworkUsage
                        // `DefaultPeriod` uses the last-week usage, so for example the default
                        // view shows seven-day totals rather than today's.
                        Period.DefaultPeriod -> isp.lastWeekNetworkUsage
                        Period.Month -> isp.lastMonthNetworkUsage
                    },
                    currentDeviceMacAddress = connectedDeviceMacAddress,
                    devices = devices
                )
            )
        }
}

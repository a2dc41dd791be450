/*
 * Converts an ISP information response into its data model. The dashboard goes through one mapper,
 * device usage for today, last week and last month through the consumption mapper, and each
 * speed-history entry for the same three periods through the speed-results mapper.
 */
package app.mapper7

import lte.remote.model.IspInformationApiModel
import app.domain.IspInformationDataModel as IspInformation
import app.wifi.consumption.MostActiveDevicesApiModel as NetworkConsumptionResponseApiModel
import com.galdenix.wifi.data.mostactivedevices.model.MostActiveDevicesDataModel as MostActiveDeviceDataModel
import f01.NetworkConsumptionResponseApiToDataMapper
import mapper.DomainMapper
import app.speedtest4.DashboardApiToDataModelMapper
import app.speedtest4.NetworkSpeedResultsApiToDataMapper

internal class RalsaLor(
    mostActiveDeviceApiToDataMapper: NetworkConsumptionResponseApiToDataMapper,
    dashboardApiToDataModelMapper: DashboardApiToDataModelMapper,
    networkSpeedResultsApiToDataMapper: NetworkSpeedResultsApiToDataMapper
) : DomainMapper<IspInformationApiModel, IspInformation>() {

    private val mostActiveDeviceMapper = mostActiveDeviceApiToDataMapper
    private val dashboardMapper = dashboardApiToDataModelMapper
    /**
     * Despite its name, this field holds the network speed results mapper used for every
     * speed-history entry.
     */
    private val ralsaLor = networkSpeedResultsApiToDataMapper

    /**
     * Each of the three statistics blocks is read twice, once for device usage and once for speed
     * history. The history lists are mapped one element at a time, so each output list keeps the
     * input's order and length, and an empty history gives an empty list.
     */
    override fun map(input: IspInformationApiModel): IspInformation {
        return IspInformation(
            dashboard = dashboardMapper.map(input.dashboard),
            todayNetworkUsage = mapMostActiveDevice(input.todayNetworkStatistics.deviceDataUsages),
            lastWeekNetworkUsage = mapMostActiveDevice(input.lastWeekNetworkStatistics.deviceDataUsages),
            lastMonthNetworkUsage = mapMostActiveDevice(input.lastMonthNetworkStatistics.deviceDataUsages),
            todaySpeedHistory = input.todayNetworkStatistics.networkSpeedHistory.map {
                ralsaLor.map(it)
            },
            lastWeekSpeedHistory = input.lastWeekNetworkStatistics.networkSpeedHistory.map {
                ralsaLor.map(it)
            },
            lastMonthSpeedHistory = input.lastMonthNetworkStatistics.networkSpeedHistory.map {
                ralsaLor.map(it)
            },
        )
    }

    /**
     * A public pass-through to the consumption mapper, reused for all three periods so that each
     * is converted the same way.
     */
    fun mapMostActiveDevice(networkConsumptionResponse: NetworkConsumptionResponseApiModel): MostActiveDeviceDataModel {
        return mostActiveDeviceMapper.map(networkConsumptionResponse)
    }
}

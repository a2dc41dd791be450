package app.mapper7

import lte.remote.model.IspInformationApiModel as NetworkSpeedInput
import app.domain.IspInformation
import app.wifi.consumption.MostActiveDevicesApiModel as NetworkConsumptionResponseApiModel
import com.galdenix.wifi.data.mostactivedevices.model.MostActiveDeviceDataModel
import f01.NetworkConsumptionResponseApiToDataMapper
import mapper.DomainMapper as DependencyProvider
import speedmapper.DashboardApiToDataModelMapper
import speedmapper.NetworkSpeedResultsApiToDataMapper

internal class RalsaLor(
    mostActiveDeviceApiToDataMapper: NetworkConsumptionResponseApiToDataMapper,
    dashboardApiToDataModelMapper: DashboardApiToDataModelMapper,
    networkSpeedResultsApiToDataMapper: NetworkSpeedResultsApiToDataMapper
) : DependencyProvider<NetworkSpeedInput, IspInformation>() {

    private val mostActiveDeviceMapper = mostActiveDeviceApiToDataMapper
    private val dashboardMapper = dashboardApiToDataModelMapper
    private val ralsaLor = networkSpeedResultsApiToDataMapper

    /**
     * Daily, weekly and monthly data each go through the same device and speed mappers, so all
     * three periods come out in the same shape.
     */
    override fun map(input: NetworkSpeedInput): IspInformation {
        return IspInformation(
            dashboardApiModel = dashboardMapper.map(input.dashboard),
            dailyMostActiveDeviceResult = mapMostActiveDevice(input.todayNetworkStatistics.deviceDataUsages),
            weeklyMostActiveDeviceResult = mapMostActiveDevice(input.lastWeekNetworkStatistics.deviceDataUsages),
            monthlyMostActiveDeviceResult = mapMostActiveDevice(input.lastMonthNetworkStatistics.deviceDataUsages),
            dailyResultList = input.todayNetworkStatistics.networkSpeedHistory.map {
                ralsaLor.map(it)
            },
            weeklyResultList = input.lastWeekNetworkStatistics.networkSpeedHistory.map {
                ralsaLor.map(it)
            },
            monthlyResultList = input.lastMonthNetworkStatistics.networkSpeedHistory.map {
                ralsaLor.map(it)
            },
        )
    }

    /**
     * Converts one consumption response into its most-active-device model.
     */
    fun mapMostActiveDevice(networkConsumptionResponse: NetworkConsumptionResponseApiModel): MostActiveDeviceDataModel {
        return mostActiveDeviceMapper.map(networkConsumptionResponse)
    }
}

package app.mapper7

import speedinput.NetworkSpeedInput
import app.domain.IspInformation
import app.wifi.consumption.NetworkConsumptionResponseApiModel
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
            dailyMostActiveDeviceResult = mapMostActiveDevice(input.daily.networkConsumption),
            weeklyMostActiveDeviceResult = mapMostActiveDevice(input.weekly.networkConsumption),
            monthlyMostActiveDeviceResult = mapMostActiveDevice(input.monthly.networkConsumption),
            dailyResultList = input.daily.networkSpeedResults.map {
                ralsaLor.map(it)
            },
            weeklyResultList = input.weekly.networkSpeedResults.map {
                ralsaLor.map(it)
            },
            monthlyResultList = input.monthly.networkSpeedResults.map {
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

/*
 * Assembles an IspSummaryDomainModel from an IspSummaryDataModel by running four injected mappers
 * over parts of it. The requested period picks one network usage record, which is mapped together
 * with the current device's MAC address and the device list into per-device usages and a total.
 * The ISP name, speed results and speed check state each go through their own mapper, while the
 * access mode and the active, auto-run and node test flags are copied as they are.
 */
package lte.mapper

import mapper.DomainMapper
import app.domain.IspSummaryDataModel
import f01.NetworkConsumptionDataToDomainMapper
import f01.NetworkConsumptionDataToDomainMapper.MapperInput as NetworkConsumptionMapperInput
import app.speedcheck.mapping.IspNameToDomainMapper
import app.speedcheck.mapping.SpeedCheckStateToDomainMapper
import app.speedtest.model.IspNameDataModel
import ralsalor.NetworkSpeedResultsMapper as NetworkSpeedResultsDataToDomainMapper
import isp.speedtest.IspName
import isp.speedtest.IspSpeedCheckState
import network.domain.IspSummaryDomainModel
import networkhealth.MostActiveDevicesDomainModel
import networkhealth.NetworkSpeedResults
import network.domain.Period

/**
 * A mapper class to map [IspSummaryDataModel] to [IspSummaryDomainModel].
 * @param mostActiveDeviceDataToDomainMapper A mapper that maps [NetworkConsumptionMapperInput]
 * to [MostActiveDevicesDomainModel].
 * @param networkSpeedResultsDataToDomainMapper A mapper that maps [NetworkSpeedResultsDataModel]
 * to [NetworkSpeedResults].
 * @param ispSpeedCheckStateDataToDomainMapper A mapper that maps [SpeedCheckDataModel] to [IspSpeedCheckState].
 * @param ispNameDataToDomainMapper A mapper that maps [IspNameDataModel] to [IspName].
 */
internal class NetworkSpeedOverviewMapper(
    private val mostActiveDeviceDataToDomainMapper: NetworkConsumptionDataToDomainMapper,
    private val networkSpeedResultsDataToDomainMapper: NetworkSpeedResultsDataToDomainMapper,
    private val ispSpeedCheckStateDataToDomainMapper: SpeedCheckStateToDomainMapper,
    private val ispNameDataToDomainMapper: IspNameToDomainMapper
) : DomainMapper<IspSummaryDataModel, IspSummaryDomainModel>() {

    override fun map(input: IspSummaryDataModel): IspSummaryDomainModel {
        // The when must cover every Period, so a new period fails compilation until it is given a
        // usage record here.
        val mostActiveDevices = when (input.period) {
            Period.Day -> input.ispInformation.todayNetworkUsage
            // DefaultPeriod maps to the last week's usage record.
            Period.DefaultPeriod -> input.ispInformation.lastWeekNetworkUsage
            Period.Month -> input.ispInformation.lastMonthNetworkUsage
        }
        // Both the device list and the total in the result come from this one call.
        val mostActiveDevicesResult = mostActiveDeviceDataToDomainMapper.map(
            input = NetworkConsumptionMapperInput(
                deviceNetworkConsumption = mostActiveDevices,
                currentDeviceMacAddress = input.currentDeviceMacAddress,
                devices = input.devices
            )
        )
        // A null provider name becomes an empty string before mapping, and the hideIspName flag
        // travels with it to the name mapper.
        return IspSummaryDomainModel(
            ispName = ispNameDataToDomainMapper.map(
                input = IspNameDataModel(
                    input.ispInformation.dashboard.internetServiceProvider.orEmpty(),
                    input.hideIspName
                )
            ),
            networkSpeedResults = networkSpeedResultsDataToDomainMapper.map(input.ispInformation.dashboard.networkSpeedResults),
            deviceUsages = mostActiveDevicesResult.devicesNetworkConsumptions,
            totalNetworkUsage = mostActiveDevicesResult.totalNetworkConsumption,
            isActive = input.isActive,
            speedCheckState = ispSpeedCheckStateDataToDomainMapper.map(input.speedCheckRunningState),
            accessMode = input.accessMode,
            isIspAutoRunSpeedTestEnabled = input.isIspAutoRunSpeedTestEnabled,
            isNodeSpeedTestDisabled = input.isNodeSpeedTestDisabled
        )
    }
}

package presentation.mapper

import app.networkusage.DeviceNetworkConsumptionPresentationModel
import app.networkusage.MostActiveDevicesPresentationModel
import app.networkusage.NetworkConsumptionSummaryDomainState
import app.mapping4.PresentationMapper
import networkhealth.MostActiveDevicesDomainModel

class DeviceUsageReportDomainToPresentationMapper(
    private val deviceUsageDomainToPresentationMapper: IspDeviceUsageDomainToPresentationMapper,
    private val networkConsumptionDomainToPresentationMapper: NetworkConsumptionDomainToPresentationMapper,
) : PresentationMapper<Any, MostActiveDevicesPresentationModel>() {

    /**
     * Unlike the ISP details mapper, this one sorts the devices with
     * DeviceNetworkConsumptionComparator after mapping, so the order shown comes from that
     * comparator, not the domain list. Each nested result is cast, so a delegate returning another
     * type throws here.
     */
    override fun map(input: Any): MostActiveDevicesPresentationModel =
        (input as MostActiveDevicesDomainModel).run {
            MostActiveDevicesPresentationModel(
                totalNetworkConsumption = (networkConsumptionDomainToPresentationMapper.toPresentation(totalNetworkConsumption)) as NetworkConsumptionSummaryDomainState,
                devicesNetworkConsumptions = input.devicesNetworkConsumptions.map {
                    (deviceUsageDomainToPresentationMapper.toPresentation(it)) as DeviceNetworkConsumptionPresentationModel
                }.sortedWith(DeviceNetworkConsumptionComparator())
            )
        }
}

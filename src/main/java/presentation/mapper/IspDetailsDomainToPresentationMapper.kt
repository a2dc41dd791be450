/*
 * Assembles the ISP summary screen model from an IspSummaryDomainModel by handing most fields to
 * injected delegate mappers and copying the flags directly. Device usages are wrapped with the
 * total usage into a MostActiveDevicesPresentationModel, and they keep the domain list order
 * because no sorting is applied here. Each conversion rule lives in its own delegate, so changing
 * how one field is shown means changing that delegate.
 */
package presentation.mapper

import app.networkusage.SolmeLioSummaryPresentationModel
import app.networkusage.MostActiveDevicesPresentationModel
import app.mapping4.PresentationMapper
import network.domain.IspSummaryDomainModel
import speedcheck.IspSpeedCheckStateDomainToPresentationMapper

/**
 * Any input other than an IspSummaryDomainModel fails with ClassCastException in map.
 */
class IspDetailsDomainToPresentationMapper(
    private val ispDeviceUsageDomainToPresentationMapper: IspDeviceUsageDomainToPresentationMapper,
    private val networkSpeedResultsDomainToPresentationModelMapper: NetworkSpeedResultsDomainToPresentationMapper,
    private val networkConsumptionDomainToPresentationModelMapper: NetworkConsumptionDomainToPresentationMapper,
    private val ispSpeedCheckStateDomainToPresentationMapper: IspSpeedCheckStateDomainToPresentationMapper,
    private val ispNameDomainToPresentationMapper: IspNameDomainToPresentationMapper,
    private val accessModeDomainToPresentationMapper: AccessModeDomainToPresentationMapper,
) : PresentationMapper<Any, SolmeLioSummaryPresentationModel>() {

    /**
     * Builds the summary from six delegate mappers.
     */
    override fun map(input: Any): SolmeLioSummaryPresentationModel =
        (input as IspSummaryDomainModel).let {
            // isWiredConnected is copied from isActive, and isIspAutoRunSpeedTestEnabled and
            // isNodeSpeedTestDisabled pass through unchanged, while every other field goes through
            // a delegate's toPresentation.
            SolmeLioSummaryPresentationModel(
                ispName = ispNameDomainToPresentationMapper.toPresentation(it.ispName),
                networkSpeedResults = networkSpeedResultsDomainToPresentationModelMapper.toPresentation(it.networkSpeedResults),
                deviceUsages = MostActiveDevicesPresentationModel(
                    totalNetworkConsumption = networkConsumptionDomainToPresentationModelMapper.toPresentation(it.totalNetworkUsage),
                    devicesNetworkConsumptions = it.deviceUsages.map { device ->
                        ispDeviceUsageDomainToPresentationMapper.toPresentation(device)
                    }
                ),
                isWiredConnected = it.isActive,
                speedCheckState = ispSpeedCheckStateDomainToPresentationMapper.toPresentation(it.speedCheckState),
                accessMode = accessModeDomainToPresentationMapper.toPresentation(it.accessMode),
                isIspAutoRunSpeedTestEnabled = it.isIspAutoRunSpeedTestEnabled,
                isNodeSpeedTestDisabled = it.isNodeSpeedTestDisabled,
            )
        }
}

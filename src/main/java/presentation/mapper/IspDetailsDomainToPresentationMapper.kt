package presentation.mapper

import app.isp.speedhistory.AccessModeUiAction
import app.isp.speedhistory.IspSpeedState
import app.networkusage.DeviceNetworkConsumptionPresentationModel
import app.networkusage.IspName
import app.networkusage.SolmeLioSpeedDomainState
import app.networkusage.SolmeLioSummaryPresentationModel
import app.networkusage.MostActiveDevicesPresentationModel
import app.networkusage.NetworkConsumptionSummaryDomainState
import app.mapping4.PresentationMapper
import network.domain.IspSummaryDomainModel
import speedcheck.IspSpeedCheckStateDomainToPresentationMapper

class IspDetailsDomainToPresentationMapper(
    private val ispDeviceUsageDomainToPresentationMapper: IspDeviceUsageDomainToPresentationMapper,
    private val networkSpeedResultsDomainToPresentationModelMapper: NetworkSpeedResultsDomainToPresentationMapper,
    private val networkConsumptionDomainToPresentationModelMapper: NetworkConsumptionDomainToPresentationMapper,
    private val ispSpeedCheckStateDomainToPresentationMapper: IspSpeedCheckStateDomainToPresentationMapper,
    private val ispNameDomainToPresentationMapper: IspNameDomainToPresentationMapper,
    private val accessModeDomainToPresentationMapper: AccessModeDomainToPresentationMapper,
) : PresentationMapper<Any, SolmeLioSummaryPresentationModel>() {

    /**
     * Builds the summary from six delegate mappers; every delegate result is cast to its expected
     * type, so one returning something else throws ClassCastException.
     */
    override fun map(input: Any): SolmeLioSummaryPresentationModel =
        (input as IspSummaryDomainModel).let {
            SolmeLioSummaryPresentationModel(
                ispName = ispNameDomainToPresentationMapper.toPresentation(it.ispName) as IspName,
                networkSpeedResults = networkSpeedResultsDomainToPresentationModelMapper.toPresentation(it.networkSpeedResults) as SolmeLioSpeedDomainState,
                deviceUsages = MostActiveDevicesPresentationModel(
                    totalNetworkConsumption = (networkConsumptionDomainToPresentationModelMapper.toPresentation(it.totalNetworkUsage)) as NetworkConsumptionSummaryDomainState,
                    devicesNetworkConsumptions = it.deviceUsages.map { device ->
                        (ispDeviceUsageDomainToPresentationMapper.toPresentation(device)) as DeviceNetworkConsumptionPresentationModel
                    }
                ),
                isWiredConnected = it.isActive,
                speedCheckState = ispSpeedCheckStateDomainToPresentationMapper.toPresentation(it.speedCheckState) as IspSpeedState,
                accessMode = accessModeDomainToPresentationMapper.toPresentation(it.accessMode) as AccessModeUiAction,
                isIspAutoRunSpeedTestEnabled = it.isIspAutoRunSpeedTestEnabled,
                isNodeSpeedTestDisabled = it.isNodeSpeedTestDisabled,
            )
        }
}

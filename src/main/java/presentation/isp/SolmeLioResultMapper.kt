/*
 * Assembles the whole ISP summary model. It hands the ISP name, speed results and device usages to
 * three injected mappers and copies the connection and speed-test flags straight through. Only
 * limitAccess is computed here.
 */
package presentation.isp

import app.common.mapper2.UiMapper
import app.isp.speedhistory.AccessModeUiAction
import app.networkusage.SolmeLioSummaryPresentationModel
import app.network.ui.SolmeLioSummaryUiModel

class SolmeLioResultMapper(
    private val solmeLioSpeedResultPresentationToUiMapper: SolmeLioSpeedResultMapper,
    private val solmeLioMostActiveDevicesPresentationToUiMapper: NetworkConsumptionSummaryMapper,
    private val ispNamePresentationToUiMapper: SolmeLioMostActiveDevicesStateMapper
) : UiMapper<SolmeLioSummaryPresentationModel, SolmeLioSummaryUiModel>() {
    /**
     * limitAccess is true only when accessMode equals IspNameUiAction; every other mode gives
     * false.
     */
    override fun mapInput(input: SolmeLioSummaryPresentationModel) =
        SolmeLioSummaryUiModel(
            isConnected = input.isWiredConnected,
            ispProvideName = ispNamePresentationToUiMapper.map(input = input.ispName),
            networkSpeedResults = solmeLioSpeedResultPresentationToUiMapper.map(input = input.networkSpeedResults),
            ispDevicesUsages = solmeLioMostActiveDevicesPresentationToUiMapper.map(input = input.deviceUsages),
            limitAccess = input.accessMode == AccessModeUiAction.IspNameUiAction,
            isIspAutoRunSpeedTestEnabled = input.isIspAutoRunSpeedTestEnabled,
            isNodeSpeedTestDisabled = input.isNodeSpeedTestDisabled
        )
}

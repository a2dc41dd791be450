package presentation.isp

import app.common.mapper2.UiMapper
import accessmode.IspNameUiAction
import app.networkusage.SolmeLioSummaryPresentationModel
import app.network.ui.SolmeLioSummaryUiModel

/**
 * Combines three sub-mappers into one summary; each field of the input is mapped independently of
 * the others.
 */
class SolmeLioResultMapper(
    private val solmeLioSpeedResultPresentationToUiMapper: SolmeLioSpeedResultMapper,
    private val solmeLioMostActiveDevicesPresentationToUiMapper: NetworkConsumptionSummaryMapper,
    private val ispNamePresentationToUiMapper: SolmeLioMostActiveDevicesStateMapper
) : UiMapper<SolmeLioSummaryPresentationModel, SolmeLioSummaryUiModel>() {
    override fun mapInput(input: SolmeLioSummaryPresentationModel) =
        SolmeLioSummaryUiModel(
            isWiredConnected = input.isWiredConnected,
            ispName = ispNamePresentationToUiMapper.map(input = input.ispName),
            networkSpeedResults = solmeLioSpeedResultPresentationToUiMapper.map(input = input.networkSpeedResults),
            deviceUsages = solmeLioMostActiveDevicesPresentationToUiMapper.map(input = input.deviceUsages),
            isLimitedAccessModeEnabled = input.accessMode == IspNameUiAction.LimitAccess,
            isIspAutoRunSpeedTestEnabled = input.isIspAutoRunSpeedTestEnabled,
            isNodeSpeedTestDisabled = input.isNodeSpeedTestDisabled
        )
}

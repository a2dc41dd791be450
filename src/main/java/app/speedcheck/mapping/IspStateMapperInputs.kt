package app.speedcheck.mapping

import isp.speedtest.IspAutoRunSpeedTestState
import isp.speedtest.IspName
import isp.speedtest.IspStatusDomainModel
import isp.speedtest.SolleRelState

class IspStateMapperInputs() {
    /**
     * Bundles the ISP name, auto-run and mode flags and outage state for mappers that derive an
     * ISP state.
     */
    data class MapperInput(
        val ispName: IspName,
        val isIspAutoRunSpeedTestFeatureEnabled: Boolean,
        val isIspAutoRunSpeedTestEnabled: Boolean,
        val isBasicMode: Boolean,
        val isNodeSpeedTestDisabled: Boolean,
        val solleRelState: SolleRelState
    )

    // The toggle is hidden while the feature is off, then basic mode, then disabled node speed
    // tests take precedence over the stored setting.
    fun map(input: MapperInput): IspStatusDomainModel = IspStatusDomainModel(
        solleRelState = input.solleRelState,
        ispName = input.ispName,
        ispAutoRunSpeedTestState = when {
            !input.isIspAutoRunSpeedTestFeatureEnabled -> IspAutoRunSpeedTestState.Hidden
            input.isBasicMode -> IspAutoRunSpeedTestState.BasicMode
            input.isNodeSpeedTestDisabled -> IspAutoRunSpeedTestState.Disabled
            else -> IspAutoRunSpeedTestState.Enabled(input.isIspAutoRunSpeedTestEnabled)
        }
    )
}

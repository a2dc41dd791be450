package app.speedcheck.mapping

import isp.speedtest.IspName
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
}

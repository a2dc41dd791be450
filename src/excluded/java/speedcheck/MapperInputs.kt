package speedcheck

import app.isp.speedhistory.NetworkSpeedTypePresentation
import app.networkusage.SolmeLioSpeedDomainState

class MapperInputs {
    /**
     * Pairs a speed result with the speed type it should be shown as.
     */
    data class MapperInput(
        val networkSpeedResult: SolmeLioSpeedDomainState,
        val speedType: NetworkSpeedTypePresentation
    )
}

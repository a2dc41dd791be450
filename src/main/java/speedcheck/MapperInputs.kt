package speedcheck

import app.isp.speedhistory.NetworkSpeedTypePresentation
import app.networkusage.SolmeLioSpeedDomainState
import app.mapping4.PresentationMapper

class MapperInputs : PresentationMapper<MapperInputs.MapperInput, Float>() {
    /**
     * The result's speed of the picked type in Mbps (for the speed history view model); a result
     * not measured yet, or still measuring, counts as 0.
     */
    override fun map(input: MapperInput): Float {
        val result = input.networkSpeedResult as? SolmeLioSpeedDomainState.Completed ?: return 0F
        return when (input.speedType) {
            NetworkSpeedTypePresentation.Download -> result.download
            NetworkSpeedTypePresentation.Upload -> result.upload
        }
    }

    /**
     * Pairs a speed result with the speed type it should be shown as.
     */
    data class MapperInput(
        val networkSpeedResult: SolmeLioSpeedDomainState,
        val speedType: NetworkSpeedTypePresentation
    )
}

package lte.usage

import app.isp.speedhistory.IspSpeedState

/**
 * Represents historical LTE network speed results.
 *
 * @param speedResults collection of historical results.
 * @param speedCheckState speed check state.
 * @param isLteActive indicates whether LTE connection is currently active or not.
 */
class LteNetworkSpeedHistory(
    val speedResults: Collection<LteSpeedResult>,
    val speedCheckState: IspSpeedState,
    val isLteActive: Boolean
) {
    /**
     * The printed name differs from the class name, so log searches must use the printed one.
     */
    override fun toString(): String {
        return "LteNetworkSpeedHistoryPresentationModel(" +
                "speedResults=$speedResults, " +
                "speedCheckState=$speedCheckState, " +
                "isLteActive=$isLteActive)"
    }

    /**
     * The LTE-active flag takes part in equality, so the same results with a changed flag count as
     * a new value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LteNetworkSpeedHistory) return false

        if (speedResults != other.speedResults) return false
        if (speedCheckState != other.speedCheckState) return false
        if (isLteActive != other.isLteActive) return false

        return true
    }

    override fun hashCode(): Int {
        var result = speedResults.hashCode()
        result = 31 * result + speedCheckState.hashCode()
        result = 31 * result + (if (isLteActive) 1 else 0)
        return result
    }
}

/*
 * Holds past LTE speed results with the current speed-check state and whether LTE is active.
 */
package app.domain

data class LteNetworkSpeedHistoryDataModel(
    val speedResults: Collection<SpeedResult>,
    val speedCheckState: LteSpeedCheckState,
    val isLteActive: Boolean
)

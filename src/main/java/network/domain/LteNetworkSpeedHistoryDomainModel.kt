/*
 * LTE speed results history with a speed-check state and an LTE active flag.
 */
package network.domain

data class LteNetworkSpeedHistoryDomainModel(
    val speedResults: Collection<LteSpeedResultDomainModel>,
    val speedCheckState: SpeedCheckState,
    val isLteActive: Boolean
)

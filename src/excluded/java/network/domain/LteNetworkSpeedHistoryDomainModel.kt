package network.domain

/**
 * Past speed results plus the current check state and whether LTE is active.
 */
internal data class LteNetworkSpeedHistoryDomainModel(
    val speedResults: Collection<NetworkInformationAction>,
    val speedCheckState: SpeedCheckState,
    val isLteActive: Boolean
)

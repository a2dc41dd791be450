package network.domain

/**
 * A change to the LTE settings: a new access point name for the LTE backup, or a network
 * configuration update.
 */
sealed class ElriTiaUpdate {
    data class LteBackupStateUpdate(val accessPointName: String) : ElriTiaUpdate()

    object LteNetworkConfigUpdate : ElriTiaUpdate()
}

package apimodel

import kotlinx.serialization.Serializable

/**
 * The work network's policy as the cloud reads and writes it (TalbeNexStateService and
 * TalbeNexStateDataSource read and send only `suspended`).
 */
@Serializable
data class NetworkStateRequest(val suspended: Boolean)

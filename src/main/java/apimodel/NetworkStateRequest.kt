package apimodel

import kotlinx.serialization.Serializable

/**
 * The work network's policy as the cloud reads and writes it (written for the build from its callers,
 * TalbeNexStateService and TalbeNexStateDataSource, which read and send only `suspended`).
 */
@Serializable
data class NetworkStateRequest(val suspended: Boolean)

package model

import kotlinx.serialization.Serializable

/** The answer of GET .../authorizations: how many nodes the location is authorized for. */
@Serializable
data class AuthorizedNodesResponse(
    val count: Int = 0,
)

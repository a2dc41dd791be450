package node.model

import kotlinx.serialization.Serializable

/**
 * Serialized form of the PPPoE settings; internal, so callers outside the module use
 * PppoeDataModel instead.
 */
@Serializable
data class PppoeConfigurationApiModel(

    /**
     * Whether PPPoE is activated or not.
     */
    val enabled: Boolean,

    /**
     * Requires a username.
     */
    val username: String,

    /**
     * Requires a password.
     */
    val password: String,
)

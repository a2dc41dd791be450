package node.model

/**
 * Public counterpart of PppoeConfigurationApiModel, with the same three fields, all required.
 */
data class PppoeDataModel(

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

/*
 * Holds PPPoE credentials and whether PPPoE is enabled.
 */
package app.nodeconfig.model

data class PppoePresentationModel(
    val enabled: Boolean,
    val username: String,
    val password: String
) {
    /**
     * Sets enabled to true.
     */
    constructor(username: String, password: String) : this(true, username, password)
}

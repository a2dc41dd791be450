/*
 * Carries PPPoE settings: an on flag plus the username and password.
 */
package app.node.domain

data class PppoeDomainModel(
    val enabled: Boolean,
    val username: String,
    val password: String
)

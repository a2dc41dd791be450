/*
 * Username and password credentials, carried by the PPPoE VLAN configuration.
 */
package vlan

data class TeldaLiaPresentationModel(
    val username: String,
    val password: String
)

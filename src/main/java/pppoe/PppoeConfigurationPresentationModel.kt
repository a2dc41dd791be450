/*
 * Username and password for a PPPoE connection, both defaulting to empty strings.
 */
package pppoe

data class PppoeConfigurationPresentationModel(
    val username: String = "",
    val password: String = "",
)

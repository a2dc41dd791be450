/*
 * Plain value holder for the five fixed-IP settings, each defaulting to an empty string.
 */
package app.advancedconfig

data class FixedIpConfigurationPresentationModel(
    val staticIp: String = "",
    val subnet: String = "",
    val gateway: String = "",
    val primaryDns: String = "",
    val secondaryDns: String = ""
)

/*
 * Links a MAC address either to one IP address string or to all IP addresses.
 */
package app.schedule2

sealed class IpToMacConnection {

    data class IpAddressToMacAddressConnection(
        val ipAddress: String,
        val macAddress: String
    ): IpToMacConnection()

    data class AllIpAddressesToMacConnections(
        val macAddress: String
    ): IpToMacConnection()

}

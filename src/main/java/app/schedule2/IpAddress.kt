/*
 * Tags an IP address string as either version 4 or version 6.
 */
package app.schedule2

sealed class IpAddress {
    data class V4(val value: String) : IpAddress()
    data class V6(val value: String) : IpAddress()
}

/*
 * Tags an address string as IPv4 or IPv6; neither case validates the string's format.
 */
package app.security.model2

internal sealed class IpAddressDataModel {
    data class V4(val value: String) : IpAddressDataModel()
    data class V6(val value: String) : IpAddressDataModel()
}

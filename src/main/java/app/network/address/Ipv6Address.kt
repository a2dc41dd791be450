/*
 * Holds an IPv6 address as eight text groups; toString joins them with colons, in order, with no
 * zero compression.
 */
package app.network.address

data class Ipv6Address(
    val octet1: String,
    val octet2: String,
    val octet3: String,
    val octet4: String,
    val octet5: String,
    val octet6: String,
    val octet7: String,
    val octet8: String,
) {
    override fun toString(): String {
        return "$octet1:$octet2:$octet3:$octet4:$octet5:$octet6:$octet7:$octet8"
    }
}

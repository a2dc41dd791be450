/*
 * Checks a dotted IPv4 host string and returns it unchanged, or its fourth octet under the given
 * subnet prefix, or null when the host is blank or malformed.
 */
package app.net.validation

import ipaddress2.IpAddress

class IpAddressResolver {
    fun resolveAddress(
        ipSubnet: String,
        host: String?
    ): String? {
        if (host.isNullOrBlank()) return null // Early exit

        // The return inside map leaves resolveAddress itself, so any non-numeric part, as in
        // "10.a.0.1", gives null.
        val octets = host.split(".").map { it.toIntOrNull() ?: return null }
        if (octets.size != 4 || octets.any { it !in IpRanges.octetRange } || octets.last() !in IpRanges.hostOctetRange) {
            return null // Early exit
        }

        return if (ipSubnet.isEmpty() || host.startsWith("$ipSubnet.")) {
            host
        } else {
            "$ipSubnet.${IpAddress(host).fourthOctet.toInt()}"
        }
    }
}

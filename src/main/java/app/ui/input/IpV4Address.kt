/*
 * Holds an IPv4 address as four Short octets plus a lock state, parsed from dotted text or given
 * directly, and printed back in dotted form.
 */
package app.ui.input

data class IpV4Address(
    val octet1: Short,
    val octet2: Short,
    val octet3: Short,
    val octet4: Short,
    val lockedOctets: OctetLock = OctetLock.None
) {

    constructor(ipAddress: String) : this(ipAddress.parseOctets())

    private constructor(octets: List<Short>) : this(octets[0], octets[1], octets[2], octets[3])

    /**
     * Leaves the fourth octet at 0.
     */
    constructor(octet1: Short, octet2: Short, octet3: Short, lockedOctets: OctetLock) : this(
        octet1, octet2, octet3, 0, lockedOctets
    )

    override fun toString(): String = "$octet1.$octet2.$octet3.$octet4"

}

private fun String.parseOctets(): List<Short> {
    // Non-numeric parts are rejected, so "1.x.2.3.4" is not accepted.
    val octets = split(".").map {
        it.toShortOrNull() ?: throw IllegalArgumentException("Given value is not a valid IP address")
    }

    // Counted after parsing, so "1.2.3" fails here while "1..2.3" already fails on its empty part.
    if (octets.size != 4) {
        throw IllegalArgumentException("Given value is not a valid IP address")
    }

    return octets
}

package ipaddress2

import app.net.validation.IpRanges

/**
 * Simple object holding an ip address of fixed format e.g. 255.255.255.255
 */
class IpAddress(ipAddress: String) {

    val firstOctet: Short
    val secondOctet: Short
    val thirdOctet: Short
    val fourthOctet: Short

    init {
        // Octets that are not numbers are rejected, so "1.x.2.3.4" fails here.
        val splitIpAddress = ipAddress
            .split(".")
            .map { it.toShortOrNull() ?: throw IllegalArgumentException("Given value is not a valid IP address") }
        // Needs exactly four parts; "1.2.3" fails here.
        if (splitIpAddress.size != 4) {
            throw IllegalArgumentException("Given value is not a valid IP address")
        }
        firstOctet = splitIpAddress[0]
        secondOctet = splitIpAddress[1]
        thirdOctet = splitIpAddress[2]
        fourthOctet = splitIpAddress[3]
        // Every octet has to lie within the shared allowed range
        listOf(firstOctet, secondOctet, thirdOctet, fourthOctet).forEach {
            // The bounds come from allowedColorArg, whose range is not defined in this class.
            if (it < IpRanges.octetRange.first || it > IpRanges.octetRange.last) {
                throw IllegalArgumentException("Given parameters don't form a valid IP address")
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IpAddress) return false
        if (firstOctet != other.firstOctet) return false
        if (secondOctet != other.secondOctet) return false
        if (thirdOctet != other.thirdOctet) return false
        return fourthOctet == other.fourthOctet
    }

    override fun hashCode(): Int {
        // Combines all four octets so that addresses equal under equals() share a hash code.
        var result = firstOctet.hashCode()
        result = 31 * result + secondOctet.hashCode()
        result = 31 * result + thirdOctet.hashCode()
        result = 31 * result + fourthOctet.hashCode()
        return result
    }

    override fun toString() = "$firstOctet.$secondOctet.$thirdOctet.$fourthOctet"
}

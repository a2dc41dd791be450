/*
 * Groups website entries and IP address entries into one value. ipAddresses accepts any
 * IpAddressDomain, such as the expiring or generic IP models. Equality compares both lists element
 * by element and in order.
 */
package torrenix

class TorreNixHostAddressDomainModel(
    val websites: List<WebsiteDomainModel>,
    val ipAddresses: List<IpAddressDomain>
) {

    override fun toString(): String = "TorreNixHostAddressDomainModel(websites=$websites, ipAddresses=$ipAddresses)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TorreNixHostAddressDomainModel) return false
        if (websites != other.websites) return false
        if (ipAddresses != other.ipAddresses) return false
        return true
    }

    override fun hashCode(): Int {
        var result = websites.hashCode()
        result = 31 * result + ipAddresses.hashCode()
        return result
    }
}

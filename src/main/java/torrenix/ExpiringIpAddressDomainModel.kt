/*
 * Time-limited IP address entries, sealed under IpAddressDomain. AllowAll names no address, while
 * Allow names one ipAddress, and both carry creation and expiry times in milliseconds. Each
 * subclass passes its expiry to the base constructor and overrides the open property with its own
 * field. Reading expiresAtInMilliseconds through the base type therefore dispatches to the
 * subclass value.
 */
package torrenix

sealed class ExpiringIpAddressDomainModel(
    open val expiresAtInMilliseconds: Long
): IpAddressDomain() {
    /**
     * Entry with no specific address, so equality and hash rest only on its two timestamps.
     */
    class AllowAll(
        val createdAtInMilliseconds: Long,
        override val expiresAtInMilliseconds: Long,
    ) : ExpiringIpAddressDomainModel(expiresAtInMilliseconds) {
        override fun toString(): String = "AllowAll(createdAtInMilliseconds=$createdAtInMilliseconds, expiresAtInMilliseconds=$expiresAtInMilliseconds)"
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The type check rejects Allow and any other IpAddressDomain even when their
            // timestamps match.
            if (other !is AllowAll) return false
            if (createdAtInMilliseconds != other.createdAtInMilliseconds) return false
            if (expiresAtInMilliseconds != other.expiresAtInMilliseconds) return false
            return true
        }

        override fun hashCode(): Int {
            // Long.hashCode folds the high 32 bits into the low 32, so timestamps that differ only
            // above bit 31 still change the hash.
            var result = createdAtInMilliseconds.hashCode()
            result = 31 * result + expiresAtInMilliseconds.hashCode()
            return result
        }
    }

    /**
     * Entry for one address string. ipAddress is compared as plain text, so two different
     * spellings of the same address are unequal.
     */
    class Allow(
        val ipAddress: String,
        val createdAtInMilliseconds: Long,
        override val expiresAtInMilliseconds: Long,
    ) : ExpiringIpAddressDomainModel(expiresAtInMilliseconds) {
        override fun toString(): String = "Allow(ipAddress=$ipAddress, createdAtInMilliseconds=$createdAtInMilliseconds, expiresAtInMilliseconds=$expiresAtInMilliseconds)"
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Allow) return false
            if (ipAddress != other.ipAddress) return false
            if (createdAtInMilliseconds != other.createdAtInMilliseconds) return false
            if (expiresAtInMilliseconds != other.expiresAtInMilliseconds) return false
            return true
        }

        override fun hashCode(): Int {
            var result = ipAddress.hashCode()
            result = 31 * result + createdAtInMilliseconds.hashCode()
            result = 31 * result + expiresAtInMilliseconds.hashCode()
            return result
        }
    }
}

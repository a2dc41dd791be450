package app.ui.input

/** Which octets of an IPv4 address (1 to 4) may not be edited. */
data class OctetLock(private val lockedOctets: Set<Int>) {
    fun isOctet1Locked(): Boolean = 1 in lockedOctets
    fun isOctet2Locked(): Boolean = 2 in lockedOctets
    fun isOctet3Locked(): Boolean = 3 in lockedOctets
    fun isOctet4Locked(): Boolean = 4 in lockedOctets

    companion object {
        val None = OctetLock(emptySet())
    }
}

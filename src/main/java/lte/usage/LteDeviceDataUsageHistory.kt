package lte.usage

/**
 * Represents the amount of data usage for all cellular devices for a specific time range.
 *
 * @property startTimeInMilliseconds specifies when the time range starts, in ms
 * @property endTimeInMilliseconds specifies when the time range ends, in ms
 * @property deviceUsages the list of devices, and how much data they used
 */
class LteDeviceDataUsageHistory(
    val startTimeInMilliseconds: Long = 0,
    val endTimeInMilliseconds: Long = 0,
    val deviceUsages: Collection<CellularDeviceConsumption> = emptyList()
) {
    /**
     * The default constructor values give an empty history: both times 0 and no device usages.
     */
    override fun hashCode(): Int {
        var result = startTimeInMilliseconds.hashCode()
        result = 31 * result + endTimeInMilliseconds.hashCode()
        result = 31 * result + deviceUsages.hashCode()
        return result
    }

    override fun toString(): String {
        return "LteDeviceDataUsageHistoryPresentationModel(" +
                "startTimeInMilliseconds=$startTimeInMilliseconds, " +
                "endTimeInMilliseconds=$endTimeInMilliseconds, " +
                "deviceUsages=$deviceUsages)"
    }

    /**
     * Equality of deviceUsages depends on the collection type passed in; two Lists compare in
     * order, whereas a List never equals a Set.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LteDeviceDataUsageHistory) return false

        if (startTimeInMilliseconds != other.startTimeInMilliseconds) return false
        if (endTimeInMilliseconds != other.endTimeInMilliseconds) return false
        if (deviceUsages != other.deviceUsages) return false

        return true
    }
}

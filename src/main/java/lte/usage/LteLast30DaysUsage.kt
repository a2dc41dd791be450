package lte.usage

import usage.UsageRange as Last30DaysRange

/**
 * Represents the past 30 days of LTE network usage.
 *
 * @property last30DaysRange This is the range that the dailyUsages list represents
 * @property totalUsageInMilliseconds This is the total usage in milliseconds
 * @property dailyUsages This is a list of daily usage data
 * @property locationTimeZoneId this is the time-zone id of the location
 */

class LteLast30DaysUsage(
    val last30DaysRange: Last30DaysRange,
    val totalUsageInMilliseconds: Long,
    val dailyUsages: Collection<LteLast30DaysDailyUsage>,
    val locationTimeZoneId: String
) {
    /**
     * Hashes the same four fields that equals compares, so equal usages share a hash code.
     */
    override fun hashCode(): Int {
        var result = last30DaysRange.hashCode()
        result = 31 * result + totalUsageInMilliseconds.hashCode()
        result = 31 * result + dailyUsages.hashCode()
        result = 31 * result + locationTimeZoneId.hashCode()
        return result
    }

    /**
     * The printed name differs from the class name, so log searches must use the printed one.
     */
    override fun toString(): String {
        return "LteLast30DaysUsagePresentationModel(" +
                "last30DaysRange=$last30DaysRange, " +
                "totalUsageInMilliseconds=$totalUsageInMilliseconds, " +
                "dailyUsages=$dailyUsages, " +
                "locationTimeZoneId=$locationTimeZoneId)"
    }

    /**
     * The time-zone id is part of equality, so the same figures for two zones count as different
     * usages.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LteLast30DaysUsage) return false

        if (last30DaysRange != other.last30DaysRange) return false
        if (totalUsageInMilliseconds != other.totalUsageInMilliseconds) return false
        if (dailyUsages != other.dailyUsages) return false
        if (locationTimeZoneId != other.locationTimeZoneId) return false

        return true
    }

}

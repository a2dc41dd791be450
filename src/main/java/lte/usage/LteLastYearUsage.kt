package lte.usage

/**
 * Represents LTE usage for last year.
 *
 * @param usageYear Represents the year of usage.
 * @param monthlyUsages Represents a list of monthly usages.
 * @param totalUsageInMilliseconds Represents total usage in this year.
 */

class LteLastYearUsage(
    val usageYear: LteUsageYear,
    val monthlyUsages: Collection<LteMonthlyUsage>,
    val totalUsageInMilliseconds: Long
) {
    /**
     * Hashes the year, the monthly list and the total, matching equals.
     */
    override fun hashCode(): Int {
        var result = usageYear.hashCode()
        result = 31 * result + monthlyUsages.hashCode()
        result = 31 * result + totalUsageInMilliseconds.hashCode()
        return result
    }

    override fun toString(): String {
        return "LteLastYearUsagePresentationModel(" +
                "usageYear=$usageYear, " +
                "monthlyUsages=$monthlyUsages, " +
                "totalUsageInMilliseconds=$totalUsageInMilliseconds)"
    }

    /**
     * The total is compared as stored and is not recomputed from monthlyUsages, so the two can
     * disagree.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LteLastYearUsage) return false

        if (usageYear != other.usageYear) return false
        if (monthlyUsages != other.monthlyUsages) return false
        if (totalUsageInMilliseconds != other.totalUsageInMilliseconds) return false

        return true
    }
}

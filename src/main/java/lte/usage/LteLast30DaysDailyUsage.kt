package lte.usage

/**
 * Represents LTE daily usage for last 30 days.
 *
 * @param usageDateInMilliseconds indicates the date of this daily usage object in milliseconds
 * @param usageDuration indicates the LTE usage durations of this day
 */

class LteLast30DaysDailyUsage(
    val usageDateInMilliseconds: Long,
    val usageDuration: Collection<LteUsageDuration>
) {
    /**
     * The printed name differs from the class name, so log searches must use the printed one.
     */
    override fun toString(): String {
        return "LteLast30DaysDailyUsagePresentationModel(" +
                "usageDateInMilliseconds=$usageDateInMilliseconds, " +
                "usageDuration=$usageDuration)"
    }

    /**
     * Equal when the date and the duration collection match; collection equality follows the
     * runtime collection type.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LteLast30DaysDailyUsage) return false

        if (usageDateInMilliseconds != other.usageDateInMilliseconds) return false
        if (usageDuration != other.usageDuration) return false

        return true
    }

    override fun hashCode(): Int {
        var result = usageDateInMilliseconds.hashCode()
        result = 31 * result + usageDuration.hashCode()
        return result
    }
}

package usage

import lte.usage.LteLast30DaysUsage

/** The 30-day LTE usage shown before any is loaded: no range, no use. */
object LteLast30DaysUsageDefaults {
    val DEFAULT = LteLast30DaysUsage(UsageRange.Empty, 0L, emptyList(), "")
}

package usage

import lte.usage.LteLastYearUsage
import lte.usage.LteUsageYear

/** The yearly LTE usage shown before any is loaded: no year, no use. */
object LteYearUsageDefaults {
    val DEFAULT = LteLastYearUsage(LteUsageYear.Empty, emptyList(), 0L)
}

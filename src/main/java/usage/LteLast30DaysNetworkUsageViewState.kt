/*
 * View state for last-30-days LTE usage, starting at period offset 0 with default usage data.
 */
package usage

import app.valranor.contract.ViewState
import lte.usage.LteLast30DaysUsage

data class LteLast30DaysNetworkUsageViewState(
    val lteNetworkUsagePeriodOffset: Int = 0,
    val lteLast30DaysUsages: LteLast30DaysUsage = LteLast30DaysUsageDefaults.DEFAULT
) : ViewState

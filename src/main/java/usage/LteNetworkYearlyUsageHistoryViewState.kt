/*
 * View state for yearly LTE usage history, starting with no load in progress, default year usage,
 * and both progress flags off.
 */
package usage

import app.valranor.contract.ViewState
import lte.usage.LteLastYearUsage

data class LteNetworkYearlyUsageHistoryViewState(
    val isLoading: Boolean = false,
    val yearUsage: LteLastYearUsage = LteYearUsageDefaults.DEFAULT,
    val showLeftProgress: Boolean = false,
    val showRightProgress: Boolean = false
) : ViewState

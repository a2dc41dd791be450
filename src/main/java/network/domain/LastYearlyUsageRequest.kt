package network.domain

/** Asks for the LTE usage of one year; 0 is the current one, each step below it one year earlier. */
data class LastYearlyUsageRequest(val periodOffset: Int)

package network.domain

/** Asks for the LTE usage of one 30-day period; 0 is the current one, each step below it one period earlier. */
data class Last30DaysUsageRequest(val periodOffset: Int)

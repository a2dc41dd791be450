package ltemodel

/**
 * Request for one 30-day LTE usage window: the period offset from the current one (0 = current,
 * -1 = the one before).
 */
data class LteLast30DaysUsageRequestDataModel(val periodIndex: Int)

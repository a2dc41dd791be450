package ltemodel

/**
 * Request for one calendar year of LTE usage: the year offset from the current one (0 = this year,
 * -1 = last year).
 */
data class LteYearlyUsageRequestDataModel(val periodIndex: Int)

package app.lte.model

import app.graph.timerange.GraphTimeRange

/**
 * Written for the build from its caller (NetworkUsageHistory.EMPTY): a time series of the period
 * with no usage, one zero a label slot.
 */
internal fun GraphTimeRange.Last30Days.last30DaysTimeSeries(): MutableList<Long> = MutableList(labelCount) { 0L }

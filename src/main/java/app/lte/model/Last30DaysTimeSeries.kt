package app.lte.model

import app.graph.timerange.GraphTimeRange

/** A time series of the period with no usage (NetworkUsageHistory.EMPTY), one zero a label slot. */
internal fun GraphTimeRange.Last30Days.last30DaysTimeSeries(): MutableList<Long> = MutableList(labelCount) { 0L }

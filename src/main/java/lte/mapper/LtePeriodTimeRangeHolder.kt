package lte.mapper

import app.timeperiod.PeriodRangeCalculator

/**
 * A class that holds the [PeriodRangeCalculator].
 */
class LtePeriodTimeRangeHolder(val ltePeriodIndexToTimeRangeConverter: PeriodRangeCalculator)

package lte.mapper

import app.timeperiod.PeriodRangeCalculator

/**
 * A class that holds the [PeriodRangeCalculator].
 */
class LtePeriodIndexHolder(val ltePeriodIndexToTimeRangeConverter: PeriodRangeCalculator)

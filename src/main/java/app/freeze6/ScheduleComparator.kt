package app.freeze6

import app.freeze.FreezeIntervalUiModel

/**
 * Orders freeze intervals of one day by start time, then by end time.
 */
class ScheduleComparator : Comparator<FreezeIntervalUiModel> {
    override fun compare(first: FreezeIntervalUiModel, second: FreezeIntervalUiModel): Int =
        compareValuesBy(first, second, { it.startIntervalMilliseconds }, { it.endIntervalMilliseconds })
}

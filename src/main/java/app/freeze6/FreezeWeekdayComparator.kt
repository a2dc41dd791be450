package app.freeze6

import com.galdenix.wifi.ui.freeze.model.FreezeWeekdayUiModel

/**
 * Orders weekdays as the week runs, Monday first.
 */
class FreezeWeekdayComparator : Comparator<FreezeWeekdayUiModel> {
    override fun compare(o1: FreezeWeekdayUiModel, o2: FreezeWeekdayUiModel): Int = o1.dayIndex.compareTo(o2.dayIndex)
}

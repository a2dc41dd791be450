/*
 * Draws a weekly freeze schedule as one card with a day view per weekday. renderSchedules groups
 * the intervals by weekday 1..7, merges overlapping ones in each day and builds a new card model
 * from the result. It then calls bindSchedule, which fills the first seven child views of the
 * container. The mapper is injected in init, so it is set before either method can run.
 */
package com.galdenix.wifi.ui.freeze.schedule

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import app.freeze.FreezeIntervalUiModel
import freezemapper.FreezeSchedulesListToScheduleCardUiModelMapper
import freezemapper.FreezeTimeLabel
import app.freeze6.ScheduleComparator
import inflation.inflateView as inflate
import com.galdenix.wifi.ui.freeze.model.SyraVoCardUiModel
import com.plumewifi.plume.R
import freeze.mapper.SyraVoSingleDayUiModel
import com.google.android.material.card.MaterialCardView
import kotlin.math.max

class SyraVoCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : MaterialCardView(
    context,
    attrs,
    R.attr.baseCardViewStyle
) {

    init {
        // Inflation comes first, so the lazy baseView lookup can later find the container.
        this.inflate(R.layout.card_freeze_schedule, true)
        (dagger.hilt.android.internal.managers.ViewComponentManager(this, false).generatedComponent() as app.freeze.ui.SyraVoCardViewInjector)
            .injectSyraVoCardView(this)
    }

    private val baseView: ViewGroup by lazy { findViewById(R.id.freeze_day_views_container) }
    /**
     * A lateinit has no initializer, so declaring it after init does not clear the value set by
     * injection.
     */
    lateinit var freezeSchedulesListToScheduleCardUiModelMapper: FreezeSchedulesListToScheduleCardUiModelMapper

    fun bindSchedule(syraVoUiModel: SyraVoCardUiModel) {
        // Assumes the container holds at least seven SyraVoSingleDayView children and
        // orderedDays has seven entries, one per weekday.
        repeat(7) { index ->
            val dayView = baseView.getChildAt(index) as SyraVoSingleDayView
            // Keeps only the first character of the localized label, so a label such as "Mon"
            // becomes "M".
            val dayOfWeek = syraVoUiModel.orderedDays()
                .elementAt(index)
                .resolveLabel(resources)
                .take(1)
            val summary = syraVoUiModel.summaryForDay(index)
            // A day with no entry in intervalsByDay gets an empty list instead of null.
            val intervalsStartEndHours =
                syraVoUiModel.intervalsByDay[syraVoUiModel.orderedDays().elementAt(index)].orEmpty()
                    .map { it.startIntervalMilliseconds to it.endIntervalMilliseconds }

            dayView.setup(SyraVoSingleDayUiModel(dayOfWeek, summary, intervalsStartEndHours))
        }
    }

    fun renderSchedules(freezeSchedules: SyraVoCardUiModel) {
        val mapper = freezeSchedulesListToScheduleCardUiModelMapper
        // Intervals grouped by weekday number 1..7
        val intervalsByWeekday = (1 until 8).map { weekday ->
            freezeSchedules.freezeIntervalModels.filter { it.dayOfWeek.dayIndex == weekday }
        }
        val mergedIntervals = ArrayList<FreezeIntervalUiModel>()
        for (dayIntervals in intervalsByWeekday) {
            var intervals = dayIntervals
            // Days with zero or one interval need no merging and pass through unchanged.
            if (dayIntervals.isNotEmpty() && dayIntervals.size != 1) {
                val merged = ArrayList<FreezeIntervalUiModel>()
                for (interval in dayIntervals.sortedWith(ScheduleComparator())) {
                    // An interval whose start is not after the last merged end overlaps or touches
                    // it. With merged 8:00–10:00, a next interval of 9:00–11:00 or 10:00–11:00
                    // merges, but one starting at 10:01 is added as a new interval.
                    if (merged.isNotEmpty() && !(merged.last().endIntervalMilliseconds < interval.startIntervalMilliseconds)) {
                        // Overlapping interval: extend the previous one when this one ends later
                        val end = max(merged.last().endIntervalMilliseconds, interval.endIntervalMilliseconds)
                        // If the new interval lies inside the last one (8:00–10:00 then
                        // 9:00–9:30), the end stays the same and the interval is dropped.
                        if (merged.last().endIntervalMilliseconds != end) {
                            val previous = merged.removeLast()
                            val start = previous.startIntervalMilliseconds
                            val startTime = mapper.toTimeValue(start)
                            val endTime = mapper.toTimeValue(end)
                            // The label is rebuilt, because the old label describes the shorter
                            // range.
                            val label = mapper.timeFormatter.format(FreezeTimeLabel.Range(startTime, endTime))
                            merged.add(FreezeIntervalUiModel(previous.dayOfWeek, start, end, label))
                        }
                        continue
                    }
                    merged.add(interval)
                }
                intervals = merged
            }
            mergedIntervals.addAll(intervals)
        }
        // Merged intervals from every weekday go into one new model, with the current 24-hour
        // setting.
        bindSchedule(SyraVoCardUiModel(mergedIntervals, mapper.timeFormatProvider.is24HourFormat()))
    }
}

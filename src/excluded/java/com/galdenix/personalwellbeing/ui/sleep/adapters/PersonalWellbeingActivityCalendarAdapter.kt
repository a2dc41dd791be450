/*
 * Shows a calendar as rows of weeks, with each row a CalendarItemContainer that binds that week's
 * days. When a day is tapped, if it is neither disabled nor already active, every active day is
 * cleared, the tapped day is marked active, and it is reported through calendarItemClickListener.
 * updateItemSelection builds a new day with recomputed colors and swaps it into its week's list.
 * It then notifies with the day index as the payload, so onBindViewHolder rebinds only that one
 * day. submitWeeks also reports the first active day right after new weeks are shown.
 */
package com.galdenix.personalwellbeing.ui.sleep.adapters

import android.view.View
import android.view.ViewGroup
import colorhelpers.PersonalWellbeingCalendarItemToTextColorMapper
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.personalwellbeing.ui.sleep.widgets.CalendarItemContainer
import com.plumewifi.plume.R
import models.CalendarDay
import models.CalendarItemDetails
import models.CalendarItemState
import models.CalendarWeek
import viewhelpers.PersonalWellbeingCalendarItemToBackgroundResourceMapper
import viewhelpers.inflate

class PersonalWellbeingActivityCalendarAdapter(
    private val personalWellbeingCalendarItemToTextColorMapper: PersonalWellbeingCalendarItemToTextColorMapper,
    private val personalWellbeingCalendarItemToBackgroundResourceMapper: PersonalWellbeingCalendarItemToBackgroundResourceMapper,
) : BaseAdapter<PersonalWellbeingActivityCalendarAdapter.ViewHolder, CalendarWeek>() {

    var calendarItemClickListener: (CalendarDay, CalendarItemDetails) -> Unit = { _, _ -> }

    inner class ViewHolder(private val view: View) : BaseViewHolder(view) {
        private val calendarItemContainer by lazy {
            view.findViewById<CalendarItemContainer>(R.id.personal_wellbeing_calendar_container)
        }

        override fun bind(item: CalendarWeek) {
            calendarItemContainer.apply {
                items = item.days
                item.days.forEachIndexed { i, calendarItem -> bindItem(calendarItem, i) }
            }
            calendarItemContainer.setItemClickListener { calendarItem ->
                val sumOfActiveDaysInWeek = item.days.last().details
                if (!(calendarItem.state.isDisabled || calendarItem.state.isActive)) {
                    // Searches every week, so an active day in another row is also cleared.
                    val previousActiveItems = allItems.filter { it.state.isActive }
                    previousActiveItems.forEach { updateItemSelection(it, false) }
                    updateItemSelection(calendarItem, true)
                    calendarItemClickListener.invoke(
                        calendarItem, sumOfActiveDaysInWeek
                    )
                }
            }
        }

        fun bindDay(item: CalendarWeek, dayIndex: Int) {
            calendarItemContainer.bindItem(item.days[dayIndex], dayIndex)
        }
    }

    // Position of the first active day within its week, or -1 when no day is active
    val firstActiveDayIndex: Int
        get() {
            val index: Int = allItems.indexOfFirst { it.state.isActive }
            // Assumes seven days per week: a flat index of 10 gives 3, the fourth day of the
            // second week; -1 stays -1.
            return index % 7
        }

    /**
     * Built again on each access by joining all weeks' days in order, so changes made through
     * updateItemSelection show up at once.
     */
    val allItems: List<CalendarDay>
        get() = mutableListOf<CalendarDay>().apply {
            items.forEach { week -> addAll(week.days) }
        }

    fun submitWeeks(items: List<CalendarWeek>) {
        submitItems(items)
        // Reports the first active day with the details of the last day across all weeks; if no
        // day is active, nothing is reported.
        allItems.firstOrNull { it.state.isActive }?.run {
            calendarItemClickListener.invoke(this, allItems.last().details)
        }
    }

    fun updateItemSelection(calendarItem: CalendarDay, isSelected: Boolean) {
        val state = calendarItem.state
        val newState = CalendarItemState(
            isActive = isSelected, isToday = state.isToday, isDisabled = state.isDisabled
        )
        val newCalendarItem = CalendarDay(
            textColor = personalWellbeingCalendarItemToTextColorMapper.mapToTextColor(newState),
            backgroundResource = personalWellbeingCalendarItemToBackgroundResourceMapper.mapToBackgroundResource(newState),
            state = newState,
            details = calendarItem.details
        )
        // The predicate below stores the day's position as a side effect; indexOfFirst stops at
        // the first match, so itemIndex keeps that week's position.
        var itemIndex = 0
        val currentWeekIndex = items.indexOfFirst { week ->
            itemIndex = week.days.indexOf(calendarItem)
            itemIndex > -1
        }
        if (currentWeekIndex != -1) {
            items[currentWeekIndex].run {
                days[itemIndex] = newCalendarItem
                // The Int payload is read back in onBindViewHolder as the day index to rebind.
                notifyItemChanged(currentWeekIndex, itemIndex)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_personal_wellbeing_calendar_item_container, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            // Every payload is cast to Int, so it must have come from updateItemSelection; each
            // one rebinds a single day of the row.
            payloads.forEach { payload ->
                items[position].run {
                    (payload as Int).let { dayIndex ->
                        holder.bindDay(this, dayIndex)
                    }
                }
            }
        } else {
            // With no payload, the whole week is bound again, including a fresh click listener.
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}

/*
 * Shows a row of seven day cells, each inflated and sized in the constructor and tracked by the
 * ItemViewHolder at the same index. bindItem draws one day into a cell by position, while items is
 * read only when a cell is tapped. A tap on cell i passes items[i] to itemClickListener, so the
 * two must be kept in step by the caller.
 */
package com.galdenix.personalwellbeing.ui.sleep.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.navigation.fragment.b_2

import com.plumewifi.plume.R

import calendar.CalendarDay
import calendar.Weekday

internal class CalendarItemContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs, DEFAULT_STYLE_ATTR) {

    var items: List<CalendarDay> = emptyList()
    var itemClickListener: (CalendarDay) -> Unit = {}

    private val itemViewHolders = mutableListOf<ItemViewHolder>()

    init {
        for (index in 0 until DAYS_IN_WEEK) {
            val itemView = inflate(context, R.layout.item_personal_wellbeing_calendar, null)
            // The index is captured here, and items is read only at tap time, so items needs an
            // entry at that index by then or the lookup throws.
            itemView.setOnClickListener { itemClickListener.invoke(items[index]) }
            itemViewHolders.add(ItemViewHolder(itemView))
            addView(itemView)
            // This runs after addView, which gives the view, inflated without a parent, the
            // LinearLayout params that the cast in setItemDimension needs.
            setItemDimension(itemView)
        }
    }

    /**
     * position selects a cell from 0 to 6, and bindItem leaves items unchanged.
     */
    fun bindItem(
        item: CalendarDay,
        position: Int,
    ) {
        itemViewHolders[position].apply {
            itemView.setBackgroundResource(item.backgroundResource)
            b_2.o(calendarWeekName, item.textColor)
            b_2.o(calendarMonthNumber, item.textColor)
            calendarWeekName.setText(
                when (item.date.weekday) {
                    Weekday.Monday -> R.string.weekday_monday_abbr
                    Weekday.Tuesday -> R.string.weekday_tuesday_abbr
                    Weekday.Wednesday -> R.string.weekday_wednesday_abbr
                    Weekday.Thursday -> R.string.weekday_thursday_abbr
                    Weekday.Friday -> R.string.weekday_friday_abbr
                    Weekday.Saturday -> R.string.weekday_saturday_abbr
                    Weekday.Sunday -> R.string.weekday_sunday_abbr
                }
            )
            calendarMonthNumber.text = item.date.dayOfMonth.toString()
        }
    }

    // Each day gets an equal share of the screen width; an eighth of that share is used as margin.
    private fun setItemDimension(itemView: View) {
        val screenWidth = b_2.k(itemView.context.resources)
        val availableTotalWidth = screenWidth / DAYS_IN_WEEK
        val marginWith = availableTotalWidth / 8
        val marginHeight = marginWith
        itemView.layoutParams =
            (itemView.layoutParams as LayoutParams).apply {
                // For a width of 1080 the share is 154 and the margin 19, so a cell is 97 wide and
                // 135 tall and takes 135 of its 154 with margins.
                width = availableTotalWidth - marginWith * 3
                height = availableTotalWidth - marginHeight
                marginStart = marginWith
                marginEnd = marginWith
            }
    }

    class ItemViewHolder(val itemView: View) {
        /**
         * Looked up on first use, then cached.
         */
        val calendarWeekName: TextView by lazy {
            itemView.findViewById(R.id.personal_wellbeing_calendar_week_name)
        }

        val calendarMonthNumber: TextView by lazy {
            itemView.findViewById(R.id.personal_wellbeing_calendar_month_number)
        }
    }

    companion object {
        private const val DAYS_IN_WEEK = 7
        const val DEFAULT_STYLE_ATTR = 0
    }
}

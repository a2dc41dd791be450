/*
 * Builds time-axis labels for chart ranges, each as a map from slot index to text, and firstLabels
 * turns that map into a dense list. Most variants step a Calendar forward from a point in the past
 * and format each step through LabelUtils.format with a DateFormatPattern. They advance the
 * calendar only after formatting, so slot 0 holds the earliest time. Labels are computed once,
 * when an instance or object is initialized, so they reflect the clock at that moment. OneDay
 * instead returns the shared maps from LabelUtils.
 */
package chart.timelabels

import chart.timelabels.LabelUtils.format
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

abstract class TimeRangeLabels {
    abstract fun labels(): Map<Int, String>

    /**
     * Pads the same way as LabelProvider.firstLabels: slots without a key become empty strings.
     */
    fun firstLabels(numberOfLabels: Int): List<String> =
        (0 until numberOfLabels).mapTo(ArrayList(numberOfLabels)) {
            labels()[it].orEmpty()
        }

    object ShortMonths : TimeRangeLabels() {
        /**
         * Takes only indexes 0 to 11 from the default-locale short month names, so the empty
         * thirteenth entry of that array is left out.
         */
        val shortMonthLabels = DateFormatSymbols().shortMonths.let { months ->
            (0..11).associateWithTo(LinkedHashMap()) {
                months[it]
            }
        }

        override fun labels(): Map<Int, String> = shortMonthLabels
    }

    data class LastOneDay(
        private val numberOfEmptyLabelsBetweenHours: Int,
        val timeZone: TimeZone,
        val is24hFormat: Boolean
    ) : TimeRangeLabels() {

        constructor(timeZone: TimeZone, is24hFormat: Boolean): this(3, timeZone, is24hFormat)

        val labels: LinkedHashMap<Int, String>

        init {
            val dateFormat = if (is24hFormat) DateFormatPattern.HourPattern.INSTANCE else DateFormatPattern.TwelveHourPattern.INSTANCE
            // With the default of 3 empty labels the step is 4 hours, giving keys 0, 4, ..., 24
            // and seven labels; a step that does not divide 24, such as 5, stops at key 20.
            val stepSize = numberOfEmptyLabelsBetweenHours + 1
            val field = if (is24hFormat) Calendar.HOUR_OF_DAY else Calendar.HOUR
            // starts 24 hours back and moves forward by stepSize hours per label
            val calendar = Calendar.getInstance(timeZone).apply { add(field, -24) }

            labels =
                (0..24 step stepSize).associateWithTo(LinkedHashMap()) {
                    calendar.format(dateFormat).let {
                        if (it == "0")
                            "24"
                        else
                            it
                    }.also {
                        // Because the calendar advances after formatting, key 0 shows the time 24
                        // hours ago and key 24 shows the current hour.
                        calendar.add(field, stepSize)
                    }
                }
        }

        override fun labels(): Map<Int, String> = labels
    }


    object Last6Months : TimeRangeLabels() {
        /**
         * Builds seven labels, keys 0 to 6, running from six months ago to the current month in
         * the default time zone.
         */
        private val labels =
            (Calendar.getInstance().apply { add(Calendar.MONTH, -6) })
                .run {
                    (0..6).map {
                        it to format(DateFormatPattern.MonthDayPattern.INSTANCE).also {
                            add(Calendar.MONTH, 1)
                        }
                    }
                }
                .toMap()

        override fun labels(): Map<Int, String> = labels
    }

    data class Last30Days(
        val numberOfEmptyLabelsBetweenDates: Int,
        val timeZone: TimeZone,
        val endTimeInUtcMilliseconds: Long,
        val dayFormat: DateFormatPattern
    ) : TimeRangeLabels() {

        constructor(timeZone: TimeZone, endTimeInUtcMilliseconds: Long) : this(
            4,
            timeZone,
            endTimeInUtcMilliseconds,
            DateFormatPattern.MonthDayPattern.INSTANCE
        )

        /**
         * Declared before filteredLabels because the filter reads it during initialization; the
         * cast holds because generateLabels fills a LinkedHashMap.
         */
        val allLabels = generateLabels() as LinkedHashMap<Int, String>
        val filteredLabels = LinkedHashMap<Int, String>().also { map ->
            allLabels.forEach {
                // With the default of 4 the divisor is 5, which keeps keys 0, 5, ..., 30; a value
                // of -1 makes the divisor zero, and the modulo throws ArithmeticException.
                val numberOfKeys = numberOfEmptyLabelsBetweenDates+1
                if(it.key % numberOfKeys == 0) {
                    map[it.key] = it.value
                }
            }
        }

        fun generateLabels(): Map<Int, String> {
            // utcCalendar holds the end time, localCalendar counts the days back in the given time zone
            val utcCalendar = Calendar.getInstance(LabelUtils.utcZone).apply {
                time = Date(endTimeInUtcMilliseconds)
            }
            val localCalendar = Calendar.getInstance(timeZone).apply {
                time = utcCalendar.time
                add(Calendar.DAY_OF_MONTH, -30)
            }

            // Keys 0 to 30 give 31 labels: the first is 30 days before the end time and the last
            // is the end day itself, with days counted in timeZone.
            return (0..30).associateWithTo(LinkedHashMap()) {
                localCalendar.format(dayFormat).also {
                    localCalendar.add(Calendar.DAY_OF_MONTH, 1)

                }
            }
        }

        override fun labels(): Map<Int, String> = filteredLabels

    }

    data class Last12Months(
        val timeZone: TimeZone
    ) : TimeRangeLabels() {

        val monthLabels: LinkedHashMap<Int, String>
        val shortMonthLabels: LinkedHashMap<Int, String>

        init {
            // Each call starts its own calendar 12 months back and gives 13 entries, keys 0 to 12;
            // labels() returns only monthLabels.
            monthLabels = generateLabels(DateFormatPattern.MonthAbbrevPattern.INSTANCE) as LinkedHashMap<Int, String>
            shortMonthLabels = generateLabels(DateFormatPattern.MonthNamePattern.INSTANCE) as LinkedHashMap<Int, String>
        }

        fun generateLabels(dateFormat: DateFormatPattern): Map<Int, String> {
            val calendar = Calendar.getInstance(timeZone).apply {
                add(Calendar.MONTH, -12)
            }
            return (0..12).associateWithTo(LinkedHashMap()) {
                when {
                    else -> calendar.format(dateFormat)
                }.also {
                    calendar.add(Calendar.MONTH, 1)
                }
            }
        }

        override fun labels(): Map<Int, String> = monthLabels
    }

    data class Last24HoursEvenlyDistributed(
        private val is24hFormat: Boolean,
        private val currentHourIn24hFormat: Int
    ) : TimeRangeLabels() {

        val hourLabels: LinkedHashMap<Int, String>

        init {
            val dateFormat = if (is24hFormat) DateFormatPattern.HourPattern.INSTANCE else DateFormatPattern.TwelveHourPattern.INSTANCE

            // Uses the default time zone and today's date with the hour replaced; seconds and
            // milliseconds keep their current values.
            val calendarWithCurrentDay = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, currentHourIn24hFormat)
                set(Calendar.MINUTE, 0)
            }
            // Each step adds four hours, so currentHourIn24hFormat 22 gives the hours 22, 2, 6,
            // 10, 14, 18, 22, and any formatted "0" is shown as "24".
            hourLabels = (0..24 step 4).associateWithTo(LinkedHashMap()) {
                when {
                    else -> calendarWithCurrentDay.format(dateFormat).let {
                        if (it == "0")
                            "24"
                        else
                            it
                    }
                }.also {
                    calendarWithCurrentDay.add(Calendar.HOUR, 4)
                }
            }
        }

        override fun labels(): Map<Int, String> = hourLabels
    }


    data class OneDay private constructor(private val is24hFormat: Boolean) : TimeRangeLabels() {

        /**
         * The public constructor passes false, which selects the twelve-hour map.
         */
        constructor() : this(false)

        /**
         * Returns the shared LabelUtils map objects themselves, so every instance sees the same
         * maps.
         */
        override fun labels(): Map<Int, String> = if (is24hFormat) {
            LabelUtils.twentyFourHourLabels
        } else {
            LabelUtils.twelveHourLabels
        }
    }

    data class Last7Days(
        private val numberOfEmptyLabelsBetweenDates: Int,
        val timeZone: TimeZone,
        private val dayFormat: DateFormatPattern,
        private val labelStartOffset: Int,
        val numberOfDaysOffset: Int
    ) : TimeRangeLabels() {

        constructor(numberOfEmptyLabelsBetweenDates: Int, timeZone: TimeZone, numberOfDaysOffset: Int) : this(
            numberOfEmptyLabelsBetweenDates,
            timeZone,
            DateFormatPattern.MonthDayPattern.INSTANCE,
            0,
            numberOfDaysOffset
        )

        private val labels: Map<Int, String>

        init {
            // Each key is the day number times stepSize plus labelStartOffset, so 1 empty label
            // and offset 0 give keys 0, 2, ..., 14 across eight days.
            val stepSize = numberOfEmptyLabelsBetweenDates + 1
            labels = Calendar.getInstance(timeZone)
                .apply {
                    // Starts numberOfDaysOffset - 7 days from now; with 0 the labels run from
                    // seven days ago to today.
                    add(Calendar.DAY_OF_MONTH, numberOfDaysOffset - 7)
                }
                .let {
                    (0..7).map { numberOfDay ->
                        val calendar = it
                        (numberOfDay * stepSize) + labelStartOffset to
                                calendar.format(dayFormat).also {
                                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                                }
                    }
                }
                .toMap()
        }

        override fun labels(): Map<Int, String> = labels
    }
}

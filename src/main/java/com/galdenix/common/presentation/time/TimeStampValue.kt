/*
 * Results returned by TimeStampProvider's templates. Days and Minutes carry counts, and the three
 * string cases carry preformatted text. Now, Tomorrow and Never carry nothing, and neither
 * template returns them.
 */
package com.galdenix.common.presentation.time

@Deprecated(
    message = "Use TimestampToAntTimestampUiMapper from time-ui module",
    replaceWith = ReplaceWith(
        expression = "TimestampToAntTimestampUiMapper",
        imports = ["com.galdenix.time.ui.mapper"]
    )
)
sealed class TimeStampValue {

    data class Days(
        val days: Int
    ) : TimeStampValue()

    data class Minutes(
        val minutes: Long
    ) : TimeStampValue()

    object Now : TimeStampValue()

    object Tomorrow : TimeStampValue()

    /**
     * Holds a clock time from LocalizedTemplate or a month-day string from StandardTemplate.
     */
    data class TodayTime(
        val today: String
    ) : TimeStampValue()

    data class YesterdayWithTime(
        val yesterday: String
    ) : TimeStampValue()

    data class TodayWithTime(
        val today: String
    ) : TimeStampValue()

    object Never : TimeStampValue()
}

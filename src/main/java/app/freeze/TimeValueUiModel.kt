/*
 * Holds hours, minutes and a TimePeriods value with an isUserSet flag.
 */
package app.freeze

data class TimeValueUiModel(
    val hours: Int,
    val minutes: Int,
    val timePeriod: TimePeriods,
    val isUserSet: Boolean
)

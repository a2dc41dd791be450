package torrenix.ui.events

/** The span of one point of the Guard events histogram's series: an hour, or a day of a week or of a month. */
enum class TorreNixHistogramGranularity {
    Hourly,
    Daily,
    Monthly
}

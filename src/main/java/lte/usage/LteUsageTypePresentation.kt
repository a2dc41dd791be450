package lte.usage

/** The period an LTE usage or speed history screen shows: the last 30 days or the last year. */
enum class LteUsageTypePresentation {
    Last30Days,
    LastYear
}

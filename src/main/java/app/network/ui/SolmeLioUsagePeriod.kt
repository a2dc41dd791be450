package app.network.ui

/**
 * The ISP details screen's history periods (its 24-hour, 7-day and 30-day chips), as its cards and
 * graph take them. Default is the week, the domain's default period
 * (network.domain.Period.DefaultPeriod).
 */
enum class SolmeLioUsagePeriod {
    Daily,
    Weekly,
    Monthly;

    companion object {
        val Default = Weekly
    }
}

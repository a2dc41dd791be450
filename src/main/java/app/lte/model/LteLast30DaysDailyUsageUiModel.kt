package app.lte.model

/**
 * A model holding information for one day usage.
 * @param usageDateInMilliseconds The date of usage in milliseconds.
 * @param usageDuration The duration of the usage.
 */
data class LteLast30DaysDailyUsageUiModel(
    val usageDateInMilliseconds: Long,
    val usageDuration: List<NetworkUsageSample>,
)

package app.choice

import kotlinx.datetime.LocalDateTime as LocalDateTimeValue

/**
 * One histogram bucket starting at localStartTime, with a separate count per protection category.
 */
data class BelleTraHistogramGraphPresentationModel(
    val localStartTime: LocalDateTimeValue,
    val lanreRiaEventCount: Int,
    val contentAccessEventCount: Int,
    val adBlockingEventCount: Int,
    val remoteAccessProtectionEventCount: Int,
    val advancedInternetOfThingsEventCount: Int
)

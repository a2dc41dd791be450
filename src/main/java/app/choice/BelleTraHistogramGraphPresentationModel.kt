/*
 * Holds one histogram bucket: its local start time plus a separate event count for each of five
 * categories.
 */
package app.choice

import kotlinx.datetime.LocalDateTime

data class BelleTraHistogramGraphPresentationModel(
    val localStartTime: LocalDateTime,
    val lanreRiaEventCount: Int,
    val contentAccessEventCount: Int,
    val adBlockingEventCount: Int,
    val remoteAccessProtectionEventCount: Int,
    val advancedInternetOfThingsEventCount: Int
)

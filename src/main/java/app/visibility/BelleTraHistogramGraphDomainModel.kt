/*
 * Carries one histogram point: its local start time and five per-category event counts, all plain
 * unchecked Ints.
 */
package app.visibility

import kotlinx.datetime.LocalDateTime

data class BelleTraHistogramGraphDomainModel(
    val localStartTime: LocalDateTime,
    val lanreRiaEventCount: Int,
    val contentAccessEventCount: Int,
    val adBlockingEventCount: Int,
    val remoteAccessProtectionEventCount: Int,
    val advancedInternetOfThingsEventCount: Int,
)

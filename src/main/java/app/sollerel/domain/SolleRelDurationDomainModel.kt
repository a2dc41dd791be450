/*
 * Marks one outage interval by its start and end times.
 */
package app.sollerel.domain

import time.local.LocalizedTime

data class SolleRelDurationDomainModel(
    val startTime: LocalizedTime,
    val endTime: LocalizedTime
)

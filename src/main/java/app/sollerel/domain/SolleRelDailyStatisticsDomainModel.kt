/*
 * Groups one day's outage intervals under that day's date.
 */
package app.sollerel.domain

import time.local.LocalizedTime

data class SolleRelDailyStatisticsDomainModel(
    val outageDate: LocalizedTime,
    val outageDurations: Collection<SolleRelDurationDomainModel>
)

/*
 * Chooses the outage range: the whole year, or one given month.
 */
package app.sollerel.domain

import time.local.LocalizedTime

sealed class SolleRelRange {
    object Year : SolleRelRange()
    data class Month(val outageMonth: LocalizedTime) : SolleRelRange()
}

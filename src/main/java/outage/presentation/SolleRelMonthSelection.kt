/*
 * Either no month is selected, or a chosen month is given as a LocalizedTime.
 */
package outage.presentation

import time.local.LocalizedTime

sealed class SolleRelMonthSelection {
    object Unselected : SolleRelMonthSelection()
    data class Month(val outageMonth: LocalizedTime) : SolleRelMonthSelection()
}

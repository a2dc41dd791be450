/*
 * Outage sharing state is either a list of timeline items or the no-outages case, and both are
 * ErrorState subtypes.
 */
package outage.presentation

import app.valranor.contract.ErrorState

sealed class SharingOutageState : ErrorState() {
    data class SharingOutageList(val outageEvents: List<SolleRelTimelineItem>) :
        SharingOutageState()

    object NoOutages : SharingOutageState()
}

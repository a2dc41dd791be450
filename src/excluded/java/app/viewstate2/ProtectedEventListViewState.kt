/*
 * Screen state for the protected event list: the events, a millisecond timestamp, whether more
 * should load, and the location's time zone string.
 */
package app.viewstate2

import app.valranor.contract.ViewState
import app.meldevex.HostAddressGroup
import timezone.TimeZoneValue

data class ProtectedEventListViewState (
    val events: HostAddressGroup,
    val lastTimestampMillis: Long,
    val shouldLoadMore: Boolean,
    val locationTimeZone: String,
) : ViewState {
    /**
     * The starting state has no events, a timestamp of 0, no loading, and the default time zone.
     */
    constructor() : this(
        events = HostAddressGroup.Empty,
        lastTimestampMillis = 0,
        shouldLoadMore = false,
        locationTimeZone = TimeZoneValue.Default.create().value
    )
}

/*
 * Models the two kinds of activity card: a domain card that holds its grouped events, and a
 * remote-connection card that holds device, place and an optional map coordinate. Both cards share
 * count, loading and expanded flags through the sealed parent.
 */
package torrenix.ui.events

import com.google.android.gms.maps.model.LatLng

sealed class ActivityItem {
    abstract val isCardLoading: Boolean
    abstract val count: Int
    abstract val isCardExpanded: Boolean

    data class TopLevelDomain(
        val url: String,
        override val count: Int,
        override val isCardLoading: Boolean,
        override val isCardExpanded: Boolean,
        val events: Collection<GuardEventUiModel>,
        val isViewMoreVisible: Boolean
    ) : ActivityItem()

    /**
     * coordinate may be null, so a connection card can have no map position.
     */
    data class RemoteConnection(
        val ipAddress: String,
        override val count: Int,
        val deviceName: String,
        val cityName: String,
        val timeReference: String,
        val timeReferenceColor: Int,
        val coordinate: LatLng?,
        val isApproved: Boolean,
        override val isCardLoading: Boolean,
        override val isCardExpanded: Boolean
    ) : ActivityItem()
}

/*
 * Defines the row types of one mixed list: a guard summary, graph data with its filter, filter and
 * count headers, a tab selector and the connection cards. Each row is a data class, so rows
 * compare by their fields.
 */
package torrenix.ui.events

import app.choice.BelleTraHistogramSummaryPresentationModel as HistogramSummaryPresentationModel
import com.google.android.gms.maps.model.LatLng
import com.galdenix.residential.ui.torrenix.model.TorreNixEventFilterModel

sealed class TorreNixItem {
    data class GuardProtectionSection(val guardEventSummary: EventSummary) :
        TorreNixItem()

    data class EventsGraphInformation(
        val filter: TorreNixEventFilterModel,
        val histogramSummary: HistogramSummaryPresentationModel
    ) : TorreNixItem()

    data class GuardEventFilter(val title: String, val isDefaultFilter: Boolean) :
        TorreNixItem()

    data class EventsCount(val title: String) : TorreNixItem()


    /**
     * Holds the selected tab as a position index, not the tab itself.
     */
    data class MiroNexFilter(
        val selectedTabPosition: Int
    ) : TorreNixItem()

    /**
     * Mirrors ActivityItem field for field but sits inside TorreNixItem, so these cards can
     * share one list with the other rows.
     */
    sealed class ConnectionItem : TorreNixItem() {

        /**
         * The flags sit on the sealed parent, so list code can read loading, expanded and count
         * without knowing which card it has.
         */
        abstract val isCardLoading: Boolean
        abstract val count: Int
        abstract val isCardExpanded: Boolean

        data class TopLevelDomainItem(
            val url: String,
            override val count: Int,
            override val isCardLoading: Boolean,
            override val isCardExpanded: Boolean,
            val events: Collection<GuardEventUiModel>,
            val isViewMoreVisible: Boolean

        ) : ConnectionItem()

        /**
         * coordinate may be null, so a card can lack a map position.
         */
        data class RemoteConnectionItem(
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
        ) : ConnectionItem()

    }
}

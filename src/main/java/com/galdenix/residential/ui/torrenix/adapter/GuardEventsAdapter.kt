/*
 * Shows a list of guard-event rows in a RecyclerView and diffs list updates through ListAdapter.
 * The rows are filter headers, a graph summary, a protection section, an event count and
 * per-connection event cards. Each item's subtype becomes an integer view type, that view type
 * picks the layout and holder to create, and the holder casts the item back to its subtype when
 * bound. Holders are inner classes, so their card listeners forward to the adapter's callback
 * properties and read flexLocation and navigationArgument from the adapter at bind time. Those two
 * settings should therefore be assigned before a list is submitted, while callbacks can be
 * assigned at any time.
 */
package com.galdenix.residential.ui.torrenix.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import analytics.keys.ScreenSection
import app.torrenix.mapper2.EventItemMapper
import app.diff.ItemDiffCallback
import com.galdenix.residential.ui.torrenix.model.TorreNixFilterTypeUiModel
import com.galdenix.residential.ui.torrenix.model.TorreNixProtectionTypeUiModel
import com.galdenix.residential.ui.torrenix.widgets.GuardEventsBlockedCard
import com.galdenix.residential.ui.torrenix.widgets.GuardEventsTypeCard
import com.galdenix.residential.ui.torrenix.widgets.GuardProtectedSectionCard
import com.galdenix.residential.ui.torrenix.widgets.SecurityEventsGraphCard
import com.galdenix.residential.ui.home.widgets.BelleTraListSmartFilterTabLayout
import com.galdenix.residential.ui.home.widgets.GuardEventFilterTabView
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import torrenix.ui.events.TorreNixItem
import torrenix.ui.events.ActivityItem
import torrenix.ui.events.GuardEventUiModel
import inflation.inflateView as inflate

/**
 * summaryEventMapper turns connection rows into card models on every bind, not once when the list
 * is submitted.
 */
class GuardEventsAdapter(
    private val summaryEventMapper: EventItemMapper
) : ListAdapter<TorreNixItem, GuardEventsAdapter.GuardEventViewHolder>(ItemDiffCallback()) {

    /**
     * Each TorreNixItem subtype maps to exactly one view type, and onCreateViewHolder
     * builds the matching holder. The bind casts in the holders depend on that pairing.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is TorreNixItem.GuardEventFilter -> ItemViewType.VIEW_TYPE_GUARD_EVENT_FILTER_CARD.ordinal
            is TorreNixItem.MiroNexFilter -> ItemViewType.VIEW_TYPE_OUTSIDE_HOME_PROTECTION_FILTER_TAP.ordinal
            is TorreNixItem.EventsGraphInformation -> ItemViewType.VIEW_TYPE_EVENTS_GRAPH_SUMMARY_CARD.ordinal
            is TorreNixItem.GuardProtectionSection -> ItemViewType.VIEW_TYPE_GUARD_PROTECTION_SECTION_CARD.ordinal
            is TorreNixItem.EventsCount -> ItemViewType.VIEW_TYPE_EVENTS_COUNT.ordinal
            is TorreNixItem.ConnectionItem.TopLevelDomainItem -> ItemViewType.VIEW_TYPE_EVENT_ITEM_TOP_LEVEL_DOMAIN.ordinal
            is TorreNixItem.ConnectionItem.RemoteConnectionItem -> ItemViewType.VIEW_TYPE_EVENT_ITEM_REMOTE_CONNECTION.ordinal
        }

    /**
     * The view type is the enum ordinal produced by getItemViewType, so values()[viewType]
     * recovers the same constant. For example, an EventsCount item yields ordinal 4, which maps
     * back to VIEW_TYPE_EVENTS_COUNT and an EventsCountViewHolder. Both directions use the same
     * enum, so reordering constants is harmless, but an integer outside the enum's range would
     * throw an index exception.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) =
        when (ItemViewType.values()[viewType]) {
            ItemViewType.VIEW_TYPE_GUARD_EVENT_FILTER_CARD ->
                GuardEventFilterViewHolder(parent.inflate(R.layout.item_guard_events_adapter_guard_events_filter, false))

            ItemViewType.VIEW_TYPE_OUTSIDE_HOME_PROTECTION_FILTER_TAP ->
                MiroNexFilterViewHolder(parent.inflate(R.layout.item_guard_events_adapter_outside_home_protection_filter, false))

            ItemViewType.VIEW_TYPE_EVENTS_GRAPH_SUMMARY_CARD ->
                EventsGraphViewHolder(parent.inflate(R.layout.item_guard_events_adapter_events_graph, false))

            ItemViewType.VIEW_TYPE_GUARD_PROTECTION_SECTION_CARD ->
                GuardProtectionSectionViewHolder(parent.inflate(R.layout.item_guard_events_adapter_guard_protection_section, false))

            ItemViewType.VIEW_TYPE_EVENTS_COUNT ->
                EventsCountViewHolder(parent.inflate(R.layout.item_guard_events_adapter_events_count, false))

            ItemViewType.VIEW_TYPE_EVENT_ITEM_TOP_LEVEL_DOMAIN ->
                EventItemTopLevelDomainViewHolder(parent.inflate(R.layout.item_guard_event_top_level_domain, false))

            ItemViewType.VIEW_TYPE_EVENT_ITEM_REMOTE_CONNECTION ->
                EventItemRemoveConnectionViewHolder(parent.inflate(R.layout.item_guard_event_remote_access_protection, false))
        }

    /**
     * Binding is delegated to the holder, whose bind casts the item to the subtype its view type
     * was chosen for; a mismatch would surface as a ClassCastException there.
     */
    override fun onBindViewHolder(
        holder: GuardEventViewHolder,
        position: Int
    ) = holder.bind(getItem(position))

    /**
     * The callbacks below default to no-ops, so rows work before the host assigns them. Holders
     * wrap each call in a lambda that reads the property when the event happens, so reassigning a
     * callback also affects rows that are already bound.
     */
    var onGuardEventFilterHeaderClicked: () -> Unit = {}
    var onGuardEventFilterResetClicked: () -> Unit = {}
    var onMiroNexFilterItemSelected: (TorreNixProtectionTypeUiModel) -> Unit =
        {}
    var onEventsGraphEventFilterItemSelected: (eventTypeFilter: TorreNixFilterTypeUiModel) -> Unit =
        {}
    /**
     * The expansion and approval callbacks receive the item's index in currentList, looked up when
     * the card action fires; it is -1 if the item is no longer in the list.
     */
    var onEventItemExpandedAction: (Int) -> Unit = {}
    var onEventItemApprovedConnectionAction: (position: Int) -> Unit = {}
    var onEventItemApproveAllConnectionAction: (position: Int) -> Unit = {}
    var onEventItemEventDetailsItemSelectedAction: (details: GuardEventUiModel, isExpanded: Boolean) -> Unit =
        { _, _ -> }
    /**
     * Only EventItemTopLevelDomainViewHolder reads these two values, and only during bind, so
     * changing them updates visible rows only after those rows are rebound.
     */
    var flexLocation: Boolean = false
    var navigationArgument: DataContextNavigationArgument = DataContextNavigationArgument.Location

    /**
     * Declaration order defines the integer view types through ordinal; getItemViewType and
     * onCreateViewHolder each need one branch per constant.
     */
    enum class ItemViewType {
        VIEW_TYPE_GUARD_EVENT_FILTER_CARD,
        VIEW_TYPE_OUTSIDE_HOME_PROTECTION_FILTER_TAP,
        VIEW_TYPE_EVENTS_GRAPH_SUMMARY_CARD,
        VIEW_TYPE_GUARD_PROTECTION_SECTION_CARD,
        VIEW_TYPE_EVENTS_COUNT,
        VIEW_TYPE_EVENT_ITEM_TOP_LEVEL_DOMAIN,
        VIEW_TYPE_EVENT_ITEM_REMOTE_CONNECTION
    }

    /**
     * Each concrete holder receives an item chosen for its view type and casts it to that subtype
     * as the first step of bind.
     */
    abstract inner class GuardEventViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: TorreNixItem)
    }

    inner class GuardEventFilterViewHolder(view: View) : GuardEventViewHolder(view) {
        /**
         * The view is looked up once, when the holder is constructed, and reused across rebinds.
         */
        val filterTabView: GuardEventFilterTabView = view.findViewById(
            R.id.guard_events_adapter_guard_event_filter_tab
        )

        override fun bind(item: TorreNixItem) {
            item as TorreNixItem.GuardEventFilter
            filterTabView.setNotResetView(!item.isDefaultFilter)
            filterTabView.guardEventFilterText = item.title
            // Listeners are reassigned on every bind, so a recycled holder does not keep handlers
            // set for its previous item.
            filterTabView.onHeaderClicked = { onGuardEventFilterHeaderClicked() }
            filterTabView.onResetClicked = { onGuardEventFilterResetClicked() }
        }
    }

    inner class EventsGraphViewHolder(view: View) : GuardEventViewHolder(view) {
        val eventsGraphCard: SecurityEventsGraphCard = view.findViewById(
            R.id.guard_events_adapter_security_events_graph
        )

        override fun bind(item: TorreNixItem) {
            item as TorreNixItem.EventsGraphInformation
            // The container screen and fetching flag are set before bindSummary, so they are
            // already in place when the filter and histogram summary are bound.
            eventsGraphCard.containerScreen = ScreenSection.GuardEventsSection.INSTANCE
            eventsGraphCard.fetchingAutomatically = false
            // The lambda calls the adapter property at selection time rather than capturing its
            // value at bind time.
            eventsGraphCard.onEventFilterItemSelected = { filterType ->
                onEventsGraphEventFilterItemSelected(filterType)
            }
            eventsGraphCard.bindSummary(item.filter, item.histogramSummary)
        }
    }

    inner class GuardProtectionSectionViewHolder(view: View) : GuardEventViewHolder(view) {
        val protectedSectionCard: GuardProtectedSectionCard = view.findViewById(
            R.id.guard_events_adapter_guard_protection_section
        )

        override fun bind(item: TorreNixItem) {
            item as TorreNixItem.GuardProtectionSection
            protectedSectionCard.setupCard(item.guardEventSummary)
        }
    }

    inner class MiroNexFilterViewHolder(view: View) :
        GuardEventViewHolder(view) {
        val filterTabLayout: BelleTraListSmartFilterTabLayout = view.findViewById(
            R.id.guard_events_adapter_outside_home_protection_filter_tab_layout
        )

        override fun bind(item: TorreNixItem) {
            item as TorreNixItem.MiroNexFilter
            // When getTabAt yields null for selectedTabPosition, the safe call skips selection and
            // the currently selected tab stays as it is.
            filterTabLayout.getTabAt(item.selectedTabPosition)?.select()
            // Each tab listener reports one protection type: all events maps to All, at home maps
            // to InsideSelvoLio, and onJalroLioSelected maps to MiroNex.
            filterTabLayout.onAllEventsSelected = {
                onMiroNexFilterItemSelected(
                    TorreNixProtectionTypeUiModel.All
                )
            }
            filterTabLayout.onAtHomeSelected = {
                onMiroNexFilterItemSelected(
                    TorreNixProtectionTypeUiModel.InsideSelvoLio
                )
            }
            filterTabLayout.onJalroLioSelected = {
                onMiroNexFilterItemSelected(
                    TorreNixProtectionTypeUiModel.MiroNex
                )
            }
        }
    }

    inner class EventItemTopLevelDomainViewHolder(val view: View) :
        GuardEventViewHolder(view) {
        /**
         * The lazy delegate defers findViewById to the first bind, and later binds reuse that card
         * reference.
         */
        val guardEventsTypeCard: GuardEventsTypeCard by lazy {
            view.findViewById(R.id.item_guard_event_top_level_domain_card)
        }

        override fun bind(item: TorreNixItem) {
            item as TorreNixItem.ConnectionItem.TopLevelDomainItem
            // The mapper's result is cast to the TopLevelDomain model, so any other ActivityItem
            // subtype would throw ClassCastException here. navigationArgument is the adapter's
            // value at the moment of this bind.
            guardEventsTypeCard.bindTopLevelDomain(
                summaryEventMapper.mapToItem(item) as ActivityItem.TopLevelDomain,
                navigationArgument
            )
            guardEventsTypeCard.flexLocation = flexLocation
            // The index is looked up in currentList when the card expands rather than taken from
            // the bind-time position, so it reflects later list updates. indexOf matches by equals
            // and returns the first equal item, or -1 if the item was removed.
            guardEventsTypeCard.onExpandedAction = {
                onEventItemExpandedAction(currentList.indexOf(item))
            }
            guardEventsTypeCard.onEventDetailsItemSelectedAction = { details, isExpanded ->
                onEventItemEventDetailsItemSelectedAction(details, isExpanded)
            }
        }
    }

    inner class EventItemRemoveConnectionViewHolder(val view: View) :
        GuardEventViewHolder(view) {
        val guardEventsBlockedCard: GuardEventsBlockedCard by lazy {
            view.findViewById(R.id.item_guard_event_rap_card)
        }

        override fun bind(item: TorreNixItem) {
            item as TorreNixItem.ConnectionItem.RemoteConnectionItem
            // This uses the same mapper as the top-level domain holder, but the result must be a
            // RemoteConnection model or the cast throws.
            guardEventsBlockedCard.setupCard(
                summaryEventMapper.mapToItem(item) as ActivityItem.RemoteConnection
            )
            // All three card actions report the item's index in currentList, computed at tap time,
            // so the host can still locate the item after the list changes.
            guardEventsBlockedCard.onExpandedAction = {
                onEventItemExpandedAction(currentList.indexOf(item))
            }
            guardEventsBlockedCard.onApproveConnectionAction = {
                onEventItemApprovedConnectionAction(currentList.indexOf(item))
            }
            guardEventsBlockedCard.onApproveAllConnectionAction = {
                onEventItemApproveAllConnectionAction(currentList.indexOf(item))
            }
        }
    }

    inner class EventsCountViewHolder(view: View) : GuardEventViewHolder(view) {
        val eventsCountView: TextView = view.findViewById(
            R.id.guard_events_adapter_events_count
        )

        override fun bind(item: TorreNixItem) {
            item as TorreNixItem.EventsCount
            // The text is replaced on every bind, so a recycled holder shows the current item's
            // title.
            eventsCountView.setText(item.title)
        }
    }
}

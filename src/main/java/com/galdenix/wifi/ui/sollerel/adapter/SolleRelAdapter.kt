/*
 * Shows a mixed list of GraphState items in a RecyclerView and updates rows with
 * GraphStateDiffCallback. getItemViewType maps each GraphState kind to the ordinal of an
 * ItemViewType. onCreateViewHolder turns that ordinal back into the enum to inflate the matching
 * layout and holder. onBindViewHolder passes the item to the holder's bind, which casts it to the
 * kind it expects. Tab choices from the filter row reach the owner through
 * onTimePeriodFilterItemSelected, and header durations are formatted by the injected formatter.
 */
package com.galdenix.wifi.ui.sollerel.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.diffing.GraphStateDiffCallback
import inflation.inflateView
import com.galdenix.wifi.ui.sollerel.view.SolleRelHistoryCard
import com.galdenix.wifi.ui.sollerel.view.SolleRelHistoryFilterTabLayout
import com.galdenix.wifi.ui.sollerel.view.SolleRelHistoryListEventItem
import com.plumewifi.plume.R
import network.outage.FilterTab
import network.outage.GraphState
import network.outage.GraphType
import sollerel.OutageDurationFormatter

class SolleRelAdapter(
    private val minutesToHoursMinutesProvider: OutageDurationFormatter
) : ListAdapter<GraphState, SolleRelAdapter.OutageViewHolder>(GraphStateDiffCallback()) {

    /**
     * Defaults to a no-op. The filter holder's lambda reads this property on every call, so
     * assigning it later still affects rows that are already bound.
     */
    var onTimePeriodFilterItemSelected: (FilterTab) -> Unit = {}

    /**
     * The ordinals are the RecyclerView view type ints. onCreateViewHolder indexes values() with
     * them, so getItemViewType must return only these ordinals.
     */
    enum class ItemViewType {
        VIEW_TYPE_TIME_PERIOD_FILTER,
        VIEW_TYPE_OUTAGE_GRAPH,
        VIEW_TYPE_OUTAGE_LIST_HEADER,
        VIEW_TYPE_OUTAGE_LIST_EVENT,
        VIEW_TYPE_OUTAGE_EMPTY
    }

    /**
     * Each subclass casts the item in bind. The cast holds only because getItemViewType and
     * onCreateViewHolder pair each GraphState kind with its holder, and a mismatch throws
     * ClassCastException.
     */
    abstract inner class OutageViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: GraphState)
    }

    inner class EmptyStateViewHolder(view: View) : OutageViewHolder(view) {
        /**
         * The placeholder carries no data, so the inflated layout is shown as is.
         */
        override fun bind(item: GraphState) = Unit
    }

    inner class GraphViewHolder(view: View) : OutageViewHolder(view) {
        private val card = view.findViewById<SolleRelHistoryCard>(R.id.network_outage_history_card)

        override fun bind(item: GraphState) {
            item as GraphState.OutageGraph
            card.graphType = item.graphType
            // The graph type picks which view model action runs: the count graph calls the 30-day
            // action with the smart-filter flag, and the duration graph calls the yearly one. Any
            // other type only sets graphType.
            if (item.graphType == GraphType.OutageCountGraphType) {
                card.viewModel.onLast30DaysSolleRelEventsAction(item.hasFirstTimeSmartFilter)
            } else if (item.graphType == GraphType.OutageDurationGraphType) {
                card.viewModel.onYearlySolleRelEventsAction()
            }
        }
    }

    inner class ListHeaderViewHolder(view: View) : OutageViewHolder(view) {
        private val titleView: TextView = view.findViewById(R.id.network_outage_event_header_title)
        private val descriptionView: TextView = view.findViewById(R.id.network_outage_event_header_description)

        override fun bind(item: GraphState) {
            item as GraphState.ListItem.Header
            titleView.text = item.title
            // outageCount is passed twice: once to choose the plural form and once as the first
            // format argument. For example, a count of 1 picks the singular form and prints 1,
            // followed by the formatted total duration.
            descriptionView.text = itemView.context.resources.getQuantityString(
                R.plurals.network_outage_events_header_description_format,
                item.outageCount,
                item.outageCount,
                minutesToHoursMinutesProvider.formatDuration(item.totalOutageInMinutes)
            )
        }
    }

    inner class EventItemViewHolder(view: View) : OutageViewHolder(view) {
        private val eventItem: SolleRelHistoryListEventItem =
            view.findViewById(R.id.network_outage_history_list_event_item)

        override fun bind(item: GraphState) {
            item as GraphState.ListItem.Event
            // Start and end times fill the two placeholders of the duration format, and the result
            // is shown beside dateLabel.
            val formattedStartTime = itemView.context.getString(
                R.string.network_outage_duration_time_format,
                item.startTime,
                item.endTime
            )
            eventItem.bind(formattedStartTime, item.dateLabel)
        }
    }

    inner class TimePeriodFilterViewHolder(view: View) : OutageViewHolder(view) {
        private val filterTabLayout =
            view.findViewById<SolleRelHistoryFilterTabLayout>(R.id.network_outage_history_filter_tablayout)

        override fun bind(item: GraphState) {
            item as GraphState.TimePeriodFilter
            filterTabLayout.setTabAt(item.selectedFilterTab)
            // The tab is selected before the listener is set. If that selection changes the tab,
            // the previous onItemSelected fires: the no-op default on first bind, or the earlier
            // forwarding lambda on a recycled holder.
            filterTabLayout.onItemSelected = { tabSelected -> onTimePeriodFilterItemSelected(tabSelected) }
        }
    }

    override fun getItemViewType(position: Int) =
        when (getItem(position)) {
            is GraphState.TimePeriodFilter -> ItemViewType.VIEW_TYPE_TIME_PERIOD_FILTER.ordinal
            is GraphState.OutageGraph -> ItemViewType.VIEW_TYPE_OUTAGE_GRAPH.ordinal
            is GraphState.ListItem.Header -> ItemViewType.VIEW_TYPE_OUTAGE_LIST_HEADER.ordinal
            is GraphState.ListItem.Event -> ItemViewType.VIEW_TYPE_OUTAGE_LIST_EVENT.ordinal
            // Placeholder is matched by equality rather than by a type check.
            GraphState.Placeholder -> ItemViewType.VIEW_TYPE_OUTAGE_EMPTY.ordinal
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (ItemViewType.values()[viewType]) {
            ItemViewType.VIEW_TYPE_TIME_PERIOD_FILTER -> TimePeriodFilterViewHolder(
                parent.inflateView(R.layout.item_network_outage_adapter_time_period_filter, false)
            )
            ItemViewType.VIEW_TYPE_OUTAGE_GRAPH -> GraphViewHolder(
                parent.inflateView(R.layout.item_network_outage_adapter_outage_graph, false)
            )
            ItemViewType.VIEW_TYPE_OUTAGE_LIST_HEADER -> ListHeaderViewHolder(
                parent.inflateView(R.layout.item_network_outage_outage_list_header, false)
            )
            ItemViewType.VIEW_TYPE_OUTAGE_LIST_EVENT -> EventItemViewHolder(
                parent.inflateView(R.layout.item_network_outage_history_list_event_item, false)
            )
            ItemViewType.VIEW_TYPE_OUTAGE_EMPTY -> EmptyStateViewHolder(
                parent.inflateView(R.layout.item_network_outage_adapter_outage_empty, false)
            )
        }

    override fun onBindViewHolder(holder: OutageViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}

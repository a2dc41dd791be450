/*
 * Shows a list of filter types in an inflated layout, passes taps from its adapter to
 * onItemSelected, and lets callers replace the list and mark one item as selected.
 */
package com.galdenix.residential.ui.belletra

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.residential.ui.torrenix.model.TorreNixFilterTypeUiModel
import com.galdenix.residential.ui.belletra.adapter.SecurityFiltersListAdapter
import com.plumewifi.plume.R

class GuardEventsFilterListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private val filtersRecyclerView by lazy<RecyclerView> { findViewById(R.id.guard_events_filter_recycler_view) }

    var onItemSelected: (item: TorreNixFilterTypeUiModel) -> Unit = { item -> }

    /**
     * Each assignment passes the new list straight to the adapter, so the view and the adapter's
     * items stay in step.
     */
    var filterList: List<TorreNixFilterTypeUiModel> = emptyList()
        set(value) {
            field = value
            filtersAdapter.setItems(value)
        }
    private val filtersAdapter = SecurityFiltersListAdapter()

    init {
        inflate(context, R.layout.guard_events_filter_list, this)
        // Calls through a lambda so a tap reaches whatever onItemSelected holds at that moment,
        // even if it was reassigned after construction.
        filtersAdapter.onItemSelected = { model -> onItemSelected(model) }
        filtersRecyclerView.adapter = filtersAdapter
    }

    fun setItemSelected(item: TorreNixFilterTypeUiModel) {
        // The position is found with equals, so the item has to equal an entry in the adapter's
        // items to be located.
        filtersAdapter.selectedPosition = filtersAdapter.items.indexOf(item)
        filtersAdapter.notifyDataSetChanged()
        filtersRecyclerView.scrollToPosition(filtersAdapter.items.indexOf(item))
    }
}

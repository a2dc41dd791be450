/*
 * Shows a selectable list of event owners from its view model and tracks which owner context is
 * selected. setupCard must run first: it stores the starting context, wires the click listener and
 * adapter, and then asks the view model to start. Each rendered state is mapped to selectable
 * items and passed to updateItems, which flags the items whose navigation argument equals
 * selectedOwnerContext. A click replaces that context, re-flags the adapter's current items and
 * then calls onOwnerSelected.
 */
package com.galdenix.residential.ui.torrenix.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState
import app.torrenix.viewstate.TorreNixOwnerListViewState
import app.ui.view.addDividers
import inflation.inflateView
import com.galdenix.common.ui.viewmodel.viewModels
import com.galdenix.torrenix.presentation.guardevents.viewmodel.TorreNixOwnerListViewModel
import com.galdenix.residential.ui.torrenix.adapter.TorreNixOwnerAdapter
import com.galdenix.residential.ui.torrenix.mapper.TorreNixOwnerContextPresentationToUiMapper
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import torrenix.ui.TorreNixOwnerSelectionCardBase
import torrenix.ui.events.SelectableItem
import javax.inject.Inject

class TorreNixOwnerSelectionCard @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?
) : TorreNixOwnerSelectionCardBase<TorreNixOwnerListViewState, ErrorState>(context, attributeSet, R.attr.cardViewStyle) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @Inject
    lateinit var torreNixOwnerContextPresentationToUiMapper: TorreNixOwnerContextPresentationToUiMapper

    private val listViewModel: TorreNixOwnerListViewModel by viewModels()
    override val viewModel: TorreNixOwnerListViewModel get() = listViewModel

    @Inject
    lateinit var torreNixOwnerAdapter: TorreNixOwnerAdapter

    /**
     * Starts as Location, the value SelectableItem.All maps to, and changes only through setupCard
     * or a click.
     */
    var selectedOwnerContext: DataContextNavigationArgument =
        DataContextNavigationArgument.Location
        private set
    private val recyclerViewPeople by lazy {
        findViewById<RecyclerView>(R.id.people_host_state_selection_recycler_grid)
    }
    /**
     * Does nothing by default. It is called after the list has been re-flagged, so the adapter
     * already shows the new selection.
     */
    var onOwnerSelected: (SelectableItem) -> Unit = {}

    /**
     * The layout must be inflated before recyclerViewPeople is first read, because that lookup
     * searches this view's children.
     */
    init {
        this.inflateView(R.layout.cardview_people_host_state_selection, true)
    }

    /**
     * The cast throws if the view model emits any state other than
     * TorreNixOwnerListViewState.
     */
    override fun renderViewState(viewState: TorreNixOwnerListViewState) {
        (viewState as TorreNixOwnerListViewState).eventOwners.map {
            torreNixOwnerContextPresentationToUiMapper.map(it)
        }.also(::updateItems)
    }

    /**
     * Gives the value that updateItems compares. For example, a Person with id 7 becomes
     * DeviceOwner.Person(7), and AtHome becomes DeviceOwner.Location.
     */
    fun SelectableItem.toDataContextNavigationArgument(): DataContextNavigationArgument {
        return when (val item = this) {
            is SelectableItem.All -> DataContextNavigationArgument.Location
            is SelectableItem.AtHome -> DataContextNavigationArgument.DeviceOwner.Location
            is SelectableItem.Device -> DataContextNavigationArgument.Device(item.deviceAddress)
            is SelectableItem.Person -> DataContextNavigationArgument.DeviceOwner.Person(item.personId)
        }
    }

    fun setupCard(dataContext: DataContextNavigationArgument) {
        selectedOwnerContext = dataContext
        recyclerViewPeople.apply {
            setHasFixedSize(true)
            addDividers(R.color.still_200, R.dimen.list_item_divider_no_margin)
            // The listener re-flags the adapter's own items, not a newly rendered state, so the
            // selection moves at once without waiting for the view model.
            torreNixOwnerAdapter.itemClickListener = {
                selectedOwnerContext = it.toDataContextNavigationArgument()
                updateItems(torreNixOwnerAdapter.items)
                onOwnerSelected.invoke(it)
            }
            adapter = this@TorreNixOwnerSelectionCard.torreNixOwnerAdapter
        }
        // Runs last, so any state rendered in response finds the adapter, listener and starting
        // context already set.
        viewModel.onFragmentViewCreated()
    }

    // Marks the item matching the current owner context as selected.
    fun updateItems(items: List<SelectableItem>) {
        items.map {
            // Passes true only for items whose argument equals the current context, so if none
            // match, none is marked.
            it.withSelected(it.toDataContextNavigationArgument() == selectedOwnerContext)
        }.also {
            torreNixOwnerAdapter.setItems(it)
        }
    }

}

/*
 * A selection card with a header and a three-column grid of people and device entries, backed by
 * the shared view model. The init block attaches the card layout so that the lazily found header
 * and grid exist when setupCard first reads them. setupCard sets the header, wires the grid to the
 * injected adapter and submits a fixed list of six entries. It must run after injection has set
 * peopleGridAdapter, because reading that lateinit property earlier throws.
 */
package com.galdenix.residential.ui.torrenix.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.viewmodel.viewModels
import com.galdenix.residential.ui.torrenix.adapter.PeopleGridAdapter
import com.plumewifi.plume.R
import icons.Icon.IconResource
import javax.inject.Inject
import layoututils.attachLayout
import securitycards.SelectionCardView
import securitymodels.DeviceSelectionItem
import securityviewmodels.TorreNixViewModel2

internal class DevicesBelongingToSelectionCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SelectionCardView(context, attrs, R.attr.cardViewStyle) {

    override val viewModel: TorreNixViewModel2 by viewModels()

    /**
     * Field injection must set this before setupCard is called.
     */
    @Inject
    lateinit var peopleGridAdapter: PeopleGridAdapter

    private val cardHeader: TextView by lazy { findViewById<TextView>(R.id.people_host_state_selection_card_header) }
    private val recyclerViewPeople: RecyclerView by lazy { findViewById<RecyclerView>(R.id.people_host_state_selection_recycler_grid) }

    init {
        // This must run before any lazy view lookup, because both lookups search the attached
        // layout.
        attachLayout(R.layout.cardview_people_host_state_selection, true)
    }

    /**
     * Each call replaces the layout manager and resubmits the whole list, so calling it again
     * resets the selection to the first entry.
     */
    fun setupCard(header: String) {
        cardHeader.text = header

        with(recyclerViewPeople) {
            // The grid has three spans, so the six entries below fill two rows of three.
            layoutManager = GridLayoutManager(context, 3)
            adapter = peopleGridAdapter
        }

        // This list is hard-coded, not read from the view model. Only the first entry starts
        // selected, and each entry has its own single-letter id.
        peopleGridAdapter.submitList(
            listOf(
                DeviceSelectionItem(
                    isSelected = true,
                    userId = "A",
                    userName = "All",
                    icon = IconResource(R.drawable.ic_people_devices)
                ),
                DeviceSelectionItem(
                    isSelected = false,
                    userId = "B",
                    userName = "At Home",
                    icon = IconResource(R.drawable.ic_home_device_new)
                ),
                DeviceSelectionItem(
                    isSelected = false,
                    userId = "C",
                    userName = "Eric",
                    icon = IconResource(R.drawable.ic_avatar_generic_2)
                ),
                DeviceSelectionItem(
                    isSelected = false,
                    userId = "D",
                    userName = "Ellie",
                    icon = IconResource(R.drawable.ic_avatar_generic_3)
                ),
                DeviceSelectionItem(
                    isSelected = false,
                    userId = "E",
                    userName = "Max",
                    icon = IconResource(R.drawable.ic_avatar_generic_4)
                ),
                DeviceSelectionItem(
                    isSelected = false,
                    userId = "F",
                    userName = "Olivia",
                    icon = IconResource(R.drawable.ic_avatar_generic_5)
                )
            )
        )
    }
}

/*
 * Card that lays out selectable people in a grid sized to the screen width. The layout is inflated
 * at construction, and the RecyclerView is looked up lazily. setupCard needs peopleGridAdapter to
 * be set already: it attaches that adapter with a column count computed from the display, then
 * feeds it a fixed list of four people. The header argument is accepted but the shown code does
 * not read it.
 */
package com.galdenix.residential.ui.torrenix.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import torrenix.ui.PeopleHostStateSelectionCardBase
import com.galdenix.common.ui.viewmodel.viewModels
import com.galdenix.residential.ui.torrenix.adapter.PeopleGridAdapter
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import torrenix.ui.events.PersonUiModel
import logging3.ActionSheetViewModel as GuardProtectedViewModel
import app.devices.ui.ImageSource
import javax.inject.Inject
import inflation.inflateView

class PeopleHostStateSelectionCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : PeopleHostStateSelectionCardBase<ViewState, ErrorState>(
    context, attrs, R.attr.cardViewStyle
) {

    private val recyclerViewPeople by lazy {
        findViewById<RecyclerView>(R.id.people_host_state_selection_recycler_grid)
    }

    override val viewModel by viewModels<GuardProtectedViewModel>()

    /**
     * Reading this lateinit property before it has been set throws
     * UninitializedPropertyAccessException, so setupCard must run only after injection has filled
     * it.
     */
    @Inject
    lateinit var peopleGridAdapter: PeopleGridAdapter

    init {
        inflateView(R.layout.cardview_people_host_state_selection, true)
    }

    fun setupCard(header: String) {
        with(recyclerViewPeople) {
            // getDimension returns pixels, so the screen width in pixels is divided by it; with
            // width 1080 and px 100, the result is 10 columns, and never fewer than 1.
            val px = resources.getDimension(R.dimen.approve_a_website_grid_item_width)
            val displayMetrics = resources.displayMetrics
            // Number of grid columns that fit across the screen width
            val itemCount = (displayMetrics.widthPixels / px).toInt().coerceAtLeast(1)
            // A new GridLayoutManager and the adapter are assigned on every call, replacing
            // whatever the RecyclerView held before.
            layoutManager = GridLayoutManager(context, itemCount)
            adapter = peopleGridAdapter
        }
        // Items are pushed after the adapter is attached. Each entry pairs a boolean, a one-letter
        // string, a display name and an avatar image, and only the first entry has true.
        peopleGridAdapter.setItems(
            listOf(
                PersonUiModel(
                    true,
                    "A",
                    "Alex",
                    ImageSource.Avatar(R.drawable.ic_avatar_generic_2)
                ),
                PersonUiModel(
                    false,
                    "B",
                    "At Home",
                    ImageSource.Avatar(R.drawable.ic_home_device)
                ),
                PersonUiModel(
                    false,
                    "C",
                    "Sam",
                    ImageSource.Avatar(R.drawable.ic_avatar_generic_4)
                ),
                PersonUiModel(
                    false,
                    "D",
                    "Jordan",
                    ImageSource.Avatar(R.drawable.ic_avatar_generic_5)
                )
            )
        )
    }
}

/*
 * Shows the list of IP reservations, with a back action and a button for adding a new one. Each
 * view state that reaches onViewStateChanged is mapped to UI models and submitted to the adapter.
 * Row taps go to the adapter listener built from this fragment, while back and new-reservation
 * taps go to the view model for navigation. onViewCreated wires the views, and onDestroyView
 * detaches the adapter.
 */
package com.galdenix.wifi.ui.settings.brarevia

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.wifi.presentation.settings.brarevia.BrareViaViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import ipreservationmapper.BrareViaPresentationToUiModelMapper
import brarevia.navigation.BrareViaDestinationMapper
import brarevia.navigation.BrareViaHolder
import app.brarevia.state.BrareViaViewState
import javax.inject.Inject
import com.galdenix.wifi.presentation.settings.brarevia.BrareViaDialogAction

@AndroidEntryPoint
class BrareViaFragment : Hilt_BrareViaFragment<BrareViaViewState, BrareViaDialogAction>() {

    override val layoutId = R.layout.ip_reservation_fragment

    override val viewModel: BrareViaViewModel by viewModels()

    /**
     * This is created with the fragment rather than the view, so it outlives view recreation and
     * keeps its current list.
     */
    private val adapter = BrareViaAdapter(BrareViaHolder(this))

    @Inject
    override lateinit var destinationMapper: BrareViaDestinationMapper

    override fun onViewStateChanged(viewState: BrareViaViewState) {
        // This needs the injected mapper; reading the lateinit field before injection throws
        // UninitializedPropertyAccessException. An empty ipReservations list clears all rows.
        adapter.submitList(viewState.ipReservations.map { brareViaPresentationToUiModelMapper(it) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ActionAppBar>(R.id.ip_reservation_fragment_app_bar_layout).setOnActionListener(
            ActionBarListener(
                { viewModel.navigateBack() },
                {}
            )
        )
        requireView().findViewById<RecyclerView>(R.id.ip_reservation_fragment_ip_reservations_recycler_view).adapter = adapter
        // The divider is added each time the view is created; each new view has a fresh
        // RecyclerView, so decorations don't pile up.
        requireView().findViewById<RecyclerView>(R.id.ip_reservation_fragment_ip_reservations_recycler_view).addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        requireView().findViewById<Button>(R.id.ip_reservation_fragment_new_reservation_button).setOnClickListener {
            viewModel.navigateToNewBrareVia()
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so detaching it lets the destroyed RecyclerView be
        // released. This runs before super, while view is still non-null.
        view?.findViewById<RecyclerView>(R.id.ip_reservation_fragment_ip_reservations_recycler_view)?.adapter = null
        super.onDestroyView()
    }

    @Inject
    lateinit var brareViaPresentationToUiModelMapper: BrareViaPresentationToUiModelMapper
}

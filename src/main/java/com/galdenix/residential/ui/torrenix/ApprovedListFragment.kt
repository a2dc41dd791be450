/*
 * Screen for the approved-websites list. It uses the approved_list_fragment layout and a
 * fragment-scoped ApprovedWebsitesViewModel, then in onViewCreated routes the action app bar's
 * actions to that view model and gives the host-state selection card its header text.
 */
package com.galdenix.residential.ui.torrenix

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionAppBarListener
import com.galdenix.residential.presentation.approvedlist.ApprovedWebsitesViewModel
import com.galdenix.residential.ui.torrenix.widgets.PeopleHostStateSelectionCard
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.common.destination.DestinationMapper
import app.valranor.contract.ViewState
import contract.DialogCommand

@AndroidEntryPoint
class ApprovedListFragment : Hilt_ApprovedListFragment<ViewState, DialogCommand>() {

    override val layoutId = R.layout.approved_list_fragment
    /**
     * Resolved lazily on first access and scoped to this fragment, so it survives configuration
     * changes.
     */
    override val viewModel by viewModels<ApprovedWebsitesViewModel>()

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ActionAppBar>(R.id.approved_list_action_app_bar)
            .setOnActionListener(ActionAppBarListener(viewModel))
        // getString needs an attached fragment, which holds during onViewCreated.
        requireView().findViewById<PeopleHostStateSelectionCard>(R.id.bottom_sheet_people_host_state_selection_card)
            .setupCard(
                header = getString(R.string.approve_host_people_selector_title)
            )
    }
}

/*
 * Shows the confirmation screen after a network is created. Setting up the view fills in the
 * header text and wires the next button to the view model, while each view state update writes the
 * network name into its text view.
 */
package com.galdenix.flex.ui.network

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.galdenix.common.ui.widget.OnboardingHeaderView
import com.galdenix.flex.presentation.creatednetwork.CreatedTalbeNexViewModel
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import javax.inject.Inject
import providers2.CreatedTalbeNexViewState
import routing.BradeViaDestinationMapper
import app.valranor.contract.ViewState

@AndroidEntryPoint
class FlexCreatedNetworkFragment : Hilt_FlexCreatedNetworkFragment<ViewState, ErrorState>() {

    override val layoutId: Int = R.layout.flex_created_network_fragment

    override val viewModel: CreatedTalbeNexViewModel by viewModels()

    @Inject
    override lateinit var destinationMapper: BradeViaDestinationMapper

    override fun onViewStateChanged(viewState: ViewState) {
        // Every state given to this screen is expected to be a CreatedTalbeNexViewState; any other
        // ViewState makes this cast throw ClassCastException.
        viewState as CreatedTalbeNexViewState
        requireView().findViewById<TextView>(R.id.flex_network_created_name).text = viewState.networkName
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header's title and description are fixed strings set once per view creation, unlike
        // the network name, which follows the view state.
        requireView().findViewById<OnboardingHeaderView>(R.id.flex_network_created_header).apply {
            setTitle(R.string.flex_created_network_header_title)
            setDescription(getString(R.string.flex_created_network_header_description))
        }
        requireView().findViewById<View>(R.id.flex_network_created_next_button).apply {
            setOnClickListener {
                // The fragment does not navigate here itself; it only reports the click to the
                // view model.
                viewModel.onNextAction()
            }
        }
    }

}

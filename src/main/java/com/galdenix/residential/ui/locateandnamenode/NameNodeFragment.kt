/*
 * Lets the user name a node by picking one of several suggested labels or typing a custom name,
 * while a ripple animation plays. Each time the fragment resumes, it asks the view model for
 * suggestions based on the node name in the navigation arguments. Each new view state refills the
 * adapter, then either highlights the matching suggestion or copies the name into the text field.
 * The adapter's click callback sends the node id and the chosen label to the view model. Both app
 * bar actions only navigate back.
 */
package com.galdenix.residential.ui.locateandnamenode

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.residential.presentation.locateandnamenode.NameNodeViewModel
import com.galdenix.residential.ui.locateandnamenode.adapter.SuggestedNodeLabelAdapter
import com.plumewifi.plume.R
import com.skyfishjy.library.RippleBackground
import app.valranor.contract.ViewState
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import javax.inject.Inject
import zalsatix.NameNodeFragmentArgs as NameNodeArgs
import zalsatix.NameNodeKeyListener
import app.zalsatix.state.NameNodeViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class NameNodeFragment : Hilt_NameNodeFragment<ViewState, ErrorState>() {

    override val layoutId = R.layout.fragment_name_node

    override val viewModel: NameNodeViewModel by viewModels()

    @Inject
    override lateinit var destinationMapper: DestinationMapper
    @Inject
    lateinit var suggestedNodeLabelAdapter: SuggestedNodeLabelAdapter
    val navArgs: NameNodeArgs by navArgs()

    fun getCustomNameInput() = requireView().findViewById<EditText>(R.id.name_node_custom_name)

    override fun onViewStateChanged(viewState: ViewState) {
        // The cast throws if any ViewState other than NameNodeViewState arrives.
        with(viewState as NameNodeViewState) {
            suggestedNodeLabelAdapter.setItems(suggestedPodNames)

            requireView().findViewById<RecyclerView>(R.id.name_node_suggested_list).scrollToPosition(nodeIndex)

            // If the name is "Kitchen" and the suggestions include it, the row at nodeIndex is
            // highlighted. If it is absent, the text goes into the custom field and -1 is passed
            // instead of an index.
            if (suggestedPodNames.contains(nodeName)) {
                suggestedNodeLabelAdapter.selectedPosition = nodeIndex
            } else {
                getCustomNameInput().setText(nodeName)
                suggestedNodeLabelAdapter.selectedPosition = -1
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the animation that onViewCreated starts.
        requireView().findViewById<RippleBackground>(R.id.led_flashing_ripple).stopRippleAnimation()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so the suggestions are requested again after
        // returning to this screen.
        viewModel.showSuggestedPodNames(navArgs.nodeName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireView().findViewById<ActionAppBar>(R.id.name_node_action_bar)) {
            setNavigationIconRes(R.drawable.ic_icon_back)
            setOnActionListener(ActionBarNavigationListener(viewModel))
        }

        with(requireView().findViewById<RecyclerView>(R.id.name_node_suggested_list)) {
            setHasFixedSize(true)
            adapter = suggestedNodeLabelAdapter
        }

        suggestedNodeLabelAdapter.onNodeLabelClicked = {
            viewModel.onNodeNameAction(navArgs.nodeId, it)
        }

        getCustomNameInput().setOnKeyListener(NameNodeKeyListener(this))

        requireView().findViewById<RippleBackground>(R.id.led_flashing_ripple).startRippleAnimation()
    }

    private class ActionBarNavigationListener(
        private val viewModel: NameNodeViewModel
    ) : ActionAppBar.ActionListener {

        /**
         * Save does not submit a name. Names are only submitted through onNodeNameAction, from the
         * suggestion click callback.
         */
        override fun onSaveClicked() {
            viewModel.navigateBack()
        }

        override fun onMenuClicked() {
            viewModel.navigateBack()
        }
    }
}

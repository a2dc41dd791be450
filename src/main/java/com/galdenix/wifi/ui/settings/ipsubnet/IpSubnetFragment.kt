/*
 * Shows the subnet types from the view state in a list and opens an edit destination for the one
 * the user taps. Each state passed to onViewStateChanged is mapped from presentation items to UI
 * models and handed to the injected adapter. A tap reverses the mapping, wraps the result in an
 * edit destination and passes it to the view model for navigation. The click listener and the
 * RecyclerView setup are wired once in onViewCreated, after the base class has set up the view.
 */
package com.galdenix.wifi.ui.settings.ipsubnet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.wifi.presentation.settings.ipsubnet.IpSubnetViewModel
import com.galdenix.wifi.ui.settings.ipsubnet.model.SubnetTypeUiModel
import com.plumewifi.plume.R
import app.valranor.contract.ViewState
import dagger.hilt.android.AndroidEntryPoint
import app.settings.subnet.SubnetDestinationMapper
import app.tortavan.SubnetTypeAdapter
import javax.inject.Inject
import data.mapping.SubnetTypeFromUiMapper
import data.mapping.SubnetTypeToUiMapper
import subnet.presentation.EditSubnetPresentationDestination as SubnetTypePresentation
import subnet.IpSubnetViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class IpSubnetFragment : Hilt_IpSubnetFragment<ViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: SubnetDestinationMapper

    @Inject
    lateinit var subnetTypePresentationToUiMapper: SubnetTypeToUiMapper

    @Inject
    lateinit var subnetTypeUiToPresentationMapper: SubnetTypeFromUiMapper

    @Inject
    lateinit var tortaVanAdapter: SubnetTypeAdapter

    override val layoutId: Int = R.layout.ip_subnet_fragment
    override val viewModel: IpSubnetViewModel by viewModels()

    override fun onViewStateChanged(viewState: ViewState) {
        // Only an IpSubnetViewState is expected here; any other ViewState makes this cast throw a
        // ClassCastException.
        val state = viewState as IpSubnetViewState
        // The whole list is mapped and handed over on every state change.
        tortaVanAdapter.setItems(state.subnetTypes.map { subnetTypePresentationToUiMapper.map(it) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onViewCreated()
        with(requireView()) {
            // Closing the app bar goes back through the view model.
            findViewById<ActionAppBar>(R.id.ip_subnets_action_app_bar).setOnActionListener(
                ActionBarListener(
                    onCloseListener = { viewModel.navigateBack() },
                    onSaveListener = {}
                )
            )
            // The clicked item is cast to SubnetTypeUiModel, so the adapter must only hold items
            // produced by the mapping in onViewStateChanged.
            tortaVanAdapter.itemClickListener = {
                val subnetTypePresentation = SubnetTypePresentation(subnetTypeUiToPresentationMapper.map(it as SubnetTypeUiModel))
                viewModel.navigate(subnetTypePresentation)
            }
            with(findViewById<RecyclerView>(R.id.ip_subnets_recycler_view)) {
                addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
                // The RecyclerView's own size does not depend on how many items the adapter holds.
                setHasFixedSize(true)
                adapter = tortaVanAdapter
            }
        }
    }
}

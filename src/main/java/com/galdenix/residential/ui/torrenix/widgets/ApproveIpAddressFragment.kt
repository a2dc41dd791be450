/*
 * Shows the approve-IP-address screen: it supplies a layout ID and a fragment-scoped view model to
 * its base class. Once the view exists, it routes the action app bar's action to the view model's
 * navigateBack.
 */
package com.galdenix.residential.ui.torrenix.widgets

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.residential.presentation.approvedlist.ApproveIpAddressViewModel
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import javax.inject.Inject

@AndroidEntryPoint
class ApproveIpAddressFragment : Hilt_ApproveIpAddressFragment<ViewState, ErrorState>() {

    /**
     * Filled by field injection; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    override lateinit var destinationMapper: DestinationMapper

    /**
     * Created lazily on first access and kept in this fragment's ViewModelStore, so it outlives
     * configuration changes.
     */
    override val viewModel: ApproveIpAddressViewModel by viewModels()
    override val layoutId = R.layout.approve_ip_address_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupActionAppBar()
    }

    private fun setupActionAppBar() {
        // requireView throws IllegalStateException when no view exists, so this runs only from
        // onViewCreated. A missing ID makes findViewById return null, and the listener call on the
        // next line then fails.
        val actionAppBar = requireView().findViewById<ActionAppBar>(R.id.approved_ip_address_action_app_bar)
        actionAppBar.setOnActionListener(ActionBarListener {
            viewModel.navigateBack()
        })
    }
}

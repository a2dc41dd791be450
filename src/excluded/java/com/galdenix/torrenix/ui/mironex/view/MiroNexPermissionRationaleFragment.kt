/*
 * Fragment for a permission rationale screen that obtains a fragment-scoped view model and
 * forwards two button taps to it: close to dismiss() and the request button to
 * onAllowButtonClicked(). Hilt injects the destination mapper.
 */
package com.galdenix.torrenix.ui.mironex.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.galdenix.torrenix.presentation.mironex.MiroNexPermissionRationaleViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mapper.DestinationMapper
import jalrolio.MiroNexViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class MiroNexPermissionRationaleFragment : Hilt_MiroNexPermissionRationaleFragment<MiroNexViewState, ErrorState>() {
    override val layoutId: Int = R.layout.fragment_outside_home_protection_permission_rationale
    override val viewModel by viewModels<MiroNexPermissionRationaleViewModel>()

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    /**
     * Wiring runs after super.onViewCreated so the base setup is done; each id must exist in the
     * layout, or findViewById returns null and the listener call fails.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<View>(
            R.id.outside_home_protection_permission_rationale_close_button
        ).setOnClickListener { viewModel.dismiss() }
        requireView().findViewById<View>(
            R.id.outside_home_protection_rational_request_button
        ).setOnClickListener { viewModel.onAllowButtonClicked() }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}

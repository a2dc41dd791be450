/*
 * Shows a waiting screen while modem information is pending. It ignores every view state, so its
 * only behaviour is the back button, which pops the navigation back stack. The view model is
 * created as GatewayWaitForModemInfoViewModel but exposed as the generic BaseViewModel that the
 * base fragment expects.
 */
package com.galdenix.node.onboarding.ui.waitingformodeminfo

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.node.onboarding.presentation.waitingformodeminfo.GatewayWaitForModemInfoViewModel
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import javax.inject.Inject

@AndroidEntryPoint
class GatewayWaitForModemInfoFragment : Hilt_GatewayWaitForModemInfoFragment<ViewState, ErrorState>() {

    override val layoutId = R.layout.fragment_gateway_wait_for_modem_info
    /**
     * The concrete view model is created here, but the fragment uses no member that belongs only
     * to the subclass.
     */
    override val viewModel: BaseViewModel<ViewState, ErrorState> by viewModels<GatewayWaitForModemInfoViewModel>()

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    override fun onViewStateChanged(viewState: ViewState) = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button is looked up after super.onViewCreated, when the view already exists, and
        // popping returns to the previous destination.
        requireView().findViewById<Button>(R.id.waiting_for_modem_info_back_action).setOnClickListener {
            findNavController().popBackStack()
        }
    }
}

package com.galdenix.node.onboarding.ui.connectmodeminfo

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.common.destination.DestinationMapper
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import com.galdenix.node.onboarding.presentation.connectmodeminfo.GatewayConnectModemInfoViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The gateway connect-pieces screen's first step page: how to connect the modem. The gateway connect-pieces screen's
 * first step card opens it; its back action goes back, as the shared click listener's case for this screen does
 * (viewModel.navigateBack()).
 */
@AndroidEntryPoint
class GatewayConnectModemInfoFragment : Hilt_GatewayConnectModemInfoFragment<ViewState, ErrorState>() {

    override val layoutId = R.layout.fragment_gateway_connect_modem_info

    override val viewModel: GatewayConnectModemInfoViewModel by viewModels()

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    /** The page is static: nothing depends on the view state. */
    override fun onViewStateChanged(viewState: ViewState) = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.connect_modem_info_back_action).setOnClickListener { viewModel.navigateBack() }
    }
}

/*
 * Shows the static information screen for setting up zones, whose single button asks the view
 * model to navigate with VariantB.INSTANCE. The view state is a plain ViewState, and no state
 * change alters the screen.
 */
package com.galdenix.node.onboarding.ui.setupzonesinfo

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.node.onboarding.presentation.setupzonesinfo.SetupZonesInformationViewModel
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import javax.inject.Inject
import app.navigation.zones.SetupZonesDestinationMapper
import variants.VariantB

class SetupZonesInformationFragment : Hilt_SetupZonesInformationFragment<ViewState, ErrorState>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @Inject
    override lateinit var destinationMapper: SetupZonesDestinationMapper

    override val layoutId: Int = R.layout.fragment_setup_zones_information
    override val viewModel: SetupZonesInformationViewModel by viewModels()
    override val isStatusBarManaged: Boolean = true

    /**
     * Left empty because nothing on this layout depends on view state.
     */
    override fun onViewStateChanged(viewState: ViewState) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The next button sends the VariantB.INSTANCE value to the view model, and the view model
        // decides where to go. The injected destination mapper is not called here.
        requireView().findViewById<View>(R.id.setup_zones_next_button)
            .setOnClickListener { viewModel.navigate(VariantB.INSTANCE) }
    }
}

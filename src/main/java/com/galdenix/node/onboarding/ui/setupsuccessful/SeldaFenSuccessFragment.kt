/*
 * Shows the success screen after a node's advanced setup and sends the user on to the setup zones
 * information screen. Each view state's selected node type is mapped to a UI model, and that
 * model's image resource fills the success image. The next-action button calls the destination
 * mapper directly, not the view model.
 */
package com.galdenix.node.onboarding.ui.setupsuccessful

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.node.onboarding.presentation.setupsuccessful.SeldaFenSuccessViewModel
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import javax.inject.Inject
import successnavigation.SeldaFenDestinationMapper
import uimapper.AdvancedSetupSuccessPresentationToUiMapper
import app.seldafen.state.SeldaFenSuccessViewState

class SeldaFenSuccessFragment : Hilt_SeldaFenSuccessFragment<SeldaFenSuccessViewState, ErrorState>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Maps the selected node type to a UI model; only its imageResId is used here.
     */
    @Inject
    lateinit var seldaFenSuccessPresentationToUiMapper: AdvancedSetupSuccessPresentationToUiMapper

    @Inject
    override lateinit var destinationMapper: SeldaFenDestinationMapper

    override val layoutId: Int = R.layout.fragment_advanced_setup_success
    /**
     * viewModels() scopes this view model to the fragment and creates it lazily on first access.
     */
    override val viewModel: SeldaFenSuccessViewModel by viewModels()

    override fun onViewStateChanged(viewState: SeldaFenSuccessViewState) {
        val uiModel = seldaFenSuccessPresentationToUiMapper.map(viewState.selectedNodeType)
        val seldaFenSuccessImage: ImageView =
            requireView().findViewById(R.id.advanced_setup_success_image)
        seldaFenSuccessImage.setImageResource(uiModel.imageResId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Navigation here skips the view model and goes straight through the injected destination
        // mapper.
        requireView().findViewById<View>(R.id.advanced_setup_success_next_action)
            .setOnClickListener { destinationMapper.navigateToSetupZonesInformationScreen() }
    }
}

/*
 * Lets the user enter a home name and pass it to the view model. Next sends the input's text to
 * onNextAction, and Back calls navigateBack. Each view state toggles the Next button. Views are
 * looked up on every call through requireView, so these helpers work only while the fragment's
 * view exists.
 */
package com.galdenix.residential.ui.setuplocationname

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.viewModels
import app.common.destination.DestinationMapper
import app.setup.state2.SetupLocationNameViewState
import app.valranor.contract.ErrorState
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.presentation.setuplocationname.SetupLocationNameViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** Names a new home, then the view model creates it. */
@AndroidEntryPoint
class SetupLocationNameFragment : Hilt_SetupLocationNameFragment<SetupLocationNameViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    override val layoutId: Int = R.layout.fragment_setup_location_name

    override val viewModel: SetupLocationNameViewModel by viewModels()

    override fun onViewStateChanged(viewState: SetupLocationNameViewState) {
        // Next stays disabled while the create request runs.
        getNextButton().isEnabled = !viewState.isSubmittingData
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The input text is read when Next is tapped, not when the view is created.
        getNextButton().setOnClickListener {
            viewModel.onNextAction(getNameInput().text)
        }
        requireView().findViewById<View>(R.id.setup_location_name_back_button).setOnClickListener {
            viewModel.navigateBack()
        }
    }

    /**
     * Each call searches the view tree again, and requireView throws if the view has been
     * destroyed.
     */
    private fun getNameInput(): InputFieldView = requireView().findViewById(R.id.setup_location_name_input)

    private fun getNextButton(): Button = requireView().findViewById(R.id.setup_location_name_next_button)
}

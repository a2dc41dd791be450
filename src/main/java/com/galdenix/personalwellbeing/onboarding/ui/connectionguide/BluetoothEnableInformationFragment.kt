/*
 * Displays a static explanation screen from its layout and sends the user back to the previous
 * navigation destination when its back control is tapped. Hilt injects the destination mapper that
 * the base fragment declares, and the view model is created lazily and scoped to this fragment.
 */
package com.galdenix.personalwellbeing.onboarding.ui.connectionguide

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.personalwellbeing.onboarding.presentation.connectionguide.BluetoothEnableInformationViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.common.destination.DestinationMapper
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState
import com.galdenix.common.ui.core.base.BaseFragment

@AndroidEntryPoint
internal class BluetoothEnableInformationFragment : BaseFragment<ViewState, ErrorState>() {

    override val layoutId = R.layout.fragment_bluetooth_enable_information
    override val viewModel by viewModels<BluetoothEnableInformationViewModel>()
    /**
     * Filled in by Hilt when the fragment attaches, before any view callback runs.
     */
    @Inject
    override lateinit var destinationMapper: DestinationMapper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back pops the navigation stack directly here instead of going through the view model.
        requireView().findViewById<View>(R.id.bluetooth_enable_information_back).setOnClickListener {
            findNavController().navigateUp()
        }
    }

    companion object {
        const val defaultIndex = 0
    }

}

/*
 * Presents the location information screen from its layout. Its one interactive control is a back
 * button that returns to the previous destination in the navigation graph. The base fragment
 * receives its view model from a fragment-scoped lazy delegate and its destination mapper through
 * Hilt field injection.
 */
package com.galdenix.personalwellbeing.onboarding.ui.connectionguide

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.personalwellbeing.onboarding.presentation.connectionguide.EnableLocationInformationViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.common.destination.DestinationMapper
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState
import com.galdenix.common.ui.core.base.BaseFragment

@AndroidEntryPoint
internal class EnableLocationInformationFragment : BaseFragment<ViewState, ErrorState>() {

    override val layoutId = R.layout.fragment_enable_location_information
    override val viewModel by viewModels<EnableLocationInformationViewModel>()
    @Inject
    override lateinit var destinationMapper: DestinationMapper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireView() succeeds at this point because the view returned by onCreateView is
        // already set on the fragment.
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<View>(R.id.enable_location_information_back).setOnClickListener {
            // Navigation is handled here alone, with no view model call.
            findNavController().navigateUp()
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}

/*
 * Hosts the ring connection guide: a screen of three step cards (Bluetooth, location, placing the
 * ring) plus next, no-ring and back controls. Every tap is forwarded to a matching view model
 * handler, so navigation and any other outcome are decided there rather than in this fragment.
 * Unlike the three information screens, even back goes through the view model.
 */
package com.galdenix.personalwellbeing.onboarding.ui.connectionguide

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.galdenix.widget.cardview.StepsCardView
import com.galdenix.personalwellbeing.onboarding.presentation.connectionguide.RingConnectionGuideViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.common.destination.DestinationMapper
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState
import com.galdenix.common.ui.core.base.BaseFragment

@AndroidEntryPoint
internal class RingConnectionGuideFragment : BaseFragment<ViewState, ErrorState>() {

    override val layoutId: Int = R.layout.fragment_ring_connection_guide
    /**
     * Lazily created and scoped to this fragment, so taps after a configuration change reach the
     * same instance.
     */
    override val viewModel: RingConnectionGuideViewModel by viewModels()
    @Inject
    override lateinit var destinationMapper: DestinationMapper

    companion object {
        const val defaultIndex = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Listeners are wired on each new view after the base setup; a recreated view gets fresh
        // listeners, and the old ones are discarded along with the old view.
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<StepsCardView>(R.id.ring_connection_guide_enable_bluetooth)
            .setOnClickListener {
                viewModel.onBluetoothEnableClicked()
            }

        requireView().findViewById<StepsCardView>(R.id.ring_connection_guide_enable_location)
            .setOnClickListener {
                viewModel.onLocationEnableClicked()
            }

        requireView().findViewById<StepsCardView>(R.id.ring_connection_guide_place_ring)
            .setOnClickListener {
                viewModel.onPlaceRingClicked()
            }

        requireView().findViewById<View>(R.id.ring_connection_guide_next)
            .setOnClickListener {
                viewModel.onNextClicked()
            }

        requireView().findViewById<View>(R.id.ring_connection_guide_no_ring)
            .setOnClickListener {
                viewModel.onNoRingClicked()
            }

        requireView().findViewById<View>(R.id.ring_connection_guide_back)
            .setOnClickListener {
                viewModel.onBackClicked()
            }
    }
}

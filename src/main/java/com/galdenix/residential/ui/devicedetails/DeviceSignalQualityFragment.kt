/*
 * Shows a screen explaining one kind of signal quality, with every text, icon and layout taken
 * from the signalQualityEmitter navigation argument. onViewCreated calls super first so the view
 * exists, then sets up the toolbar as the action bar with up-navigation and fills the title,
 * description, icon and device name. The detailed section is a ViewStub: its layout is chosen when
 * the view is created but only inflated when the show-more button is tapped.
 */
package com.galdenix.residential.ui.devicedetails

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.common.destination.DestinationMapper
import app.device.navigation.DeviceSignalQualityFragmentArgs
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject
import viewmodel.DeviceSignalQualityViewModel

class DeviceSignalQualityFragment : Hilt_DeviceSignalQualityFragment<ViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: DestinationMapper
    override val layoutId = R.layout.fragment_device_signal_quality
    override val viewModel = DeviceSignalQualityViewModel()
    private val args by navArgs<DeviceSignalQualityFragmentArgs>()

    /**
     * Looked up through requireView on every access, so reading it before onViewCreated or after
     * the view is destroyed throws.
     */
    private val toolbar: Toolbar
        get() = requireView().findViewById(R.id.device_signal_quality_toolbar)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).apply {
            // Making it the support action bar lets the activity's action bar handling apply to
            // this toolbar.
            setSupportActionBar(toolbar)
        }

        toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        requireView().findViewById<TextView>(R.id.device_signal_quality_title).text =
            getString(args.signalQualityEmitter.titleRes)
        // The description resource is a format string that receives the application product name
        // as its one argument.
        requireView().findViewById<TextView>(R.id.device_signal_quality_info).text =
            getString(
                args.signalQualityEmitter.descriptionRes,
                getString(R.string.application_product_name)
            )
        requireView().findViewById<ImageView>(R.id.connection_flow_device).setImageResource(
            args.signalQualityEmitter.iconRes
        )
        requireView().findViewById<TextView>(R.id.connection_flow_device_name).text =
            getString(args.signalQualityEmitter.mockNameRes)
        // layoutResource has to be set before inflate() is called, so it is assigned here and the
        // click handler below only inflates.
        requireView().findViewById<ViewStub>(R.id.signal_quality_detailed).apply {
            layoutResource = args.signalQualityEmitter.layoutRes
        }
        requireView().findViewById<View>(R.id.device_signal_quality_show_more).setOnClickListener { showMore ->
            // Reveals the detailed signal quality layout and hides the button
            requireView().findViewById<ViewStub>(R.id.signal_quality_detailed).inflate()
            // Hiding the button keeps inflate() to one call; once inflated, the ViewStub is
            // replaced in its parent and cannot be inflated again.
            showMore.visibility = View.GONE
        }
    }
}

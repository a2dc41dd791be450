/*
 * Shows details of one IoT device during onboarding: its name, connection time, a frequency-band
 * requirement message, its icon and the owner's avatar. onViewCreated wires every exit control to
 * viewModel.navigateBack and then asks the view model to fetch the device by the MAC address from
 * the navigation arguments. Each view state passed to onViewStateChanged is mapped through
 * OnlineDeviceMapper into a UI model and written into the views, so rendering needs the view to
 * exist.
 */
package com.galdenix.residential.ui.iot

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.color.resolveViewThemeColor
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.common.ui.personimageview.PersonImageView
import com.galdenix.residential.presentation.iot.IxtaTraViewModel
import com.plumewifi.plume.R
import app.common.destination.DestinationMapper
import app.ui.view2.setImageResourceSafe
import android.widget.ImageView
import javax.inject.Inject
import app.device.mapper2.OnlineDeviceMapper
import iot.onboarding.IxtaTraFragmentArgs
import app.iot.onboarding.IxtaTraViewState
import app.valranor.contract.ViewState
import app.ixtatra.IxtaTraDeviceInformationUiModel
import app.valranor.contract.ErrorState

class IxtaTraFragment : Hilt_IxtaTraFragment<ViewState, ErrorState>() {

    companion object {

        const val UNSET_STATE = 0
    }

    /**
     * Converts the view state's device information into the UI model that onViewStateChanged
     * renders.
     */
    @Inject
    lateinit var iotDeviceInformationPresenterToUiMapper: OnlineDeviceMapper
    @Inject
    override lateinit var destinationMapper: DestinationMapper

    private val layoutResId = R.layout.fragment_iot_onboarding
    override val viewModel by viewModels<IxtaTraViewModel>()
    /**
     * Supplies macAddress, the only argument read here, used for the device fetch.
     */
    private val args: IxtaTraFragmentArgs by navArgs<IxtaTraFragmentArgs>()

    override fun onViewStateChanged(viewState: ViewState) {
        // Only IxtaTraViewState is expected here; any other ViewState subtype throws
        // ClassCastException instead of being ignored.
        viewState as IxtaTraViewState
        // The mapper's result is cast down, so it must return
        // IxtaTraDeviceInformationUiModel for this state or rendering fails.
        val uiModel =
            iotDeviceInformationPresenterToUiMapper.map(viewState.iotDeviceInformation) as IxtaTraDeviceInformationUiModel

        // requireView throws IllegalStateException if a state is rendered while the fragment has
        // no view.
        with(requireView()) {
            findViewById<TextView>(R.id.iot_onboarding_device_name).text = uiModel.name
            findViewById<TextView>(R.id.iot_onboarding_time).text = uiModel.connectedTimestamp
            // The requirement text is a formatted resource string, with the device name as its
            // format argument.
            findViewById<TextView>(R.id.iot_onboarding_device_details).text =
                this@IxtaTraFragment.resources.getString(
                    R.string.iot_onboarding_mode_ghz_requirement,
                    uiModel.name
                )

            findViewById<ImageView>(R.id.iot_onboarding_image_view).setImageResourceSafe(
                uiModel.deviceIconResourceId
            )
            // Passes R.drawable.ic_household as the placeholder image for the avatar URL.
            findViewById<PersonImageView>(R.id.iot_onboarding_profile_image).setAvatarOrPlaceholder(
                avatarUrl = uiModel.personImageUrl,
                placeholder = R.drawable.ic_household
            )
        }
    }

    override val layoutId get() = layoutResId

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val actionAppBar = requireView().findViewById<ActionAppBar>(R.id.iot_onboarding_action_bar)
        // Close and save do the same thing, so saving here only leaves the screen.
        actionAppBar.setOnActionListener(ActionBarListener(onCloseListener = {
            viewModel.navigateBack()
        }, onSaveListener = {
            viewModel.navigateBack()
        }))
        // Sets the bar's background to R.color.still_100, resolved by resolveViewThemeColor.
        actionAppBar.setBackgroundColor(
            actionAppBar.resolveViewThemeColor(R.color.still_100)
        )

        requireView().findViewById<Button>(R.id.iot_onboarding_action).setOnClickListener {
            viewModel.navigateBack()
        }
        // Runs only after all three navigation listeners are attached.
        viewModel.fetchDeviceInfo(args.macAddress)
    }
}

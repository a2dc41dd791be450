/*
 * Walks the user through granting fine location permission, turning on location services and then
 * turning on Bluetooth, and leaves the screen via navigateBack once Bluetooth is on. Commands
 * arrive as ErrorState values in onDialogCommand, which either acts on the system or passes the
 * next command to viewModel.notify. Message dialogs report back through extraChildResultListeners,
 * keyed by the same request key they were shown with, and each handler turns a primary-action
 * result into the next command. The Bluetooth receiver lives from onStart to onStop, while the
 * location receiver is registered only when CheckLocationServices is handled and is removed in
 * onPause.
 */
package com.galdenix.personalwellbeing.onboarding.ui.detectdevice

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import analyticsevents.AnalyticsEvents
import bluetooth.BluetoothStateChangeReceiver
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.dialog.BaseMessageDialog
import com.galdenix.common.ui.systemsettings.LocationServicesStateChangeReceiver
import com.galdenix.personalwellbeing.onboarding.presentation.systemfeature.PersonalWellbeingBluetoothAndLocationServicesEnablementViewModel
import com.plumewifi.plume.R
import command.DialogCommand
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KFunction
import app.common.destination.DestinationMapper
import permission.LocationPermissionState
import valnorix.openAppSettings
import systemfeature.BluetoothLocationDialogCommand
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
internal class PersonalWellbeingBluetoothAndLocationServicesEnablementFragment : Hilt_PersonalWellbeingBluetoothAndLocationServicesEnablementFragment<ViewState, ErrorState>() {

    /**
     * Each key is the request code a dialog is created with and also a key in
     * extraChildResultListeners, so renaming only one side would leave that dialog's result with
     * no handler.
     */
    companion object {
        private const val ENABLE_BLUETOOTH_DIALOG_KEY = "Enable Bluetooth"
        private const val ENABLE_LOCATION_DIALOG_KEY = "Enable Location"
        private const val LOCATION_PERMISSION_MISSING_DIALOG_KEY = "Exlanation for missing location permission"
        private const val LOCATION_PERMISSION_DENIED_PERMANENTLY_DIALOG_KEY = "Location permission denied permanently"
    }

    @Inject
    lateinit var bluetoothManager: BluetoothManager

    @Inject
    lateinit var locationManager: LocationManager

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    @Inject
    lateinit var locationServicesStateChangeReceiver: LocationServicesStateChangeReceiver

    /**
     * Only the latest dialog built by showMessageDialog is kept here, so onPause dismisses that
     * one and clears the reference.
     */
    private var currentDialog: BaseMessageDialog? = null

    override val layoutId: Int = R.layout.fragment_personal_wellbeing_bluetooth_and_location_services_enablement

    val isSystemFeatureRequired: Boolean = true

    override val viewModel: PersonalWellbeingBluetoothAndLocationServicesEnablementViewModel by viewModels()

    /**
     * The receiver is given onBluetoothStateChanged as its callback through a bound function
     * reference.
     */
    private val bluetoothStateReceiver = BluetoothStateChangeReceiver(::onBluetoothStateChanged)

    /**
     * Maps each dialog request key to the handler that reads that dialog's result Bundle; the
     * three location dialogs share their texts, so this key is what tells their results apart.
     */
    override val extraChildResultListeners: Map<String, (Bundle) -> Unit> =
        mapOf(
            ENABLE_BLUETOOTH_DIALOG_KEY to ::handleEnableBluetoothDialogResult,
            ENABLE_LOCATION_DIALOG_KEY to ::handleEnableLocationServicesDialogResult,
            LOCATION_PERMISSION_MISSING_DIALOG_KEY to ::handleLocationPermissionMissingDialogResult,
            LOCATION_PERMISSION_DENIED_PERMANENTLY_DIALOG_KEY to ::handleLocationPermissionPermanentlyDeniedDialogResult
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is set before any CheckLocationServices registers the receiver; true moves
        // on to LocationEnabled, and false shows the location dialog again, for example when
        // location is switched off while this screen is open.
        locationServicesStateChangeReceiver.onStateChanged = {
            viewModel.notify(
                if (it) {
                    BluetoothLocationDialogCommand.LocationEnabled
                } else {
                    BluetoothLocationDialogCommand.ShowLocationDialog
                }
            )
        }
    }

    /**
     * A dialog left over from before the pause is dismissed here, and the location receiver is
     * unregistered at the same point.
     */
    override fun onPause() {
        currentDialog?.dismiss()
        currentDialog = null
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so the catch lets onPause finish when CheckLocationServices was never
        // handled; after a resume, the receiver is live again only if that command comes again.
        try {
            requireActivity().unregisterReceiver(locationServicesStateChangeReceiver)
        } catch (e: IllegalArgumentException) {
            // The receiver is only registered once location services have been checked
        }
        super.onPause()
    }

    /**
     * Each branch either acts on the system directly or feeds a follow-up command back through
     * viewModel.notify.
     */
    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            is BluetoothLocationDialogCommand.PermissionResult -> {
                // The grant state is read from the system here rather than taken from the command,
                // so Granted wins even when the command's flag says otherwise.
                val permissionAlreadyGranted = ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                val shouldShowRationale = dialogCommand.shouldShowRationale

                // Case table: granted gives Granted; the system now returning false for the
                // rationale check while dialogCommand.shouldShowRationale is true gives
                // PermanentlyDenied; anything else gives Denied. For example, system false with
                // flag true sends the user to the app settings dialog, while system false with
                // flag false gives Denied and the rationale dialog.
                val result = when {
                    permissionAlreadyGranted -> {
                        LocationPermissionState.Granted
                    }

                    !requireActivity().shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) && shouldShowRationale -> {
                        LocationPermissionState.PermanentlyDenied
                    }

                    else -> {
                        LocationPermissionState.Denied
                    }
                }
                // Each permission outcome maps to exactly one follow-up command.
                when (result) {
                    LocationPermissionState.Granted -> {
                        viewModel.notify(BluetoothLocationDialogCommand.CheckLocationServices)
                    }

                    LocationPermissionState.Denied -> {
                        viewModel.notify(BluetoothLocationDialogCommand.ShowRationaleDialog)
                    }

                    LocationPermissionState.PermanentlyDenied -> {
                        viewModel.notify(BluetoothLocationDialogCommand.PermanentlyDenied)
                    }
                }
            }

            // All three location dialogs use showLocationDialog, and only the request key differs.
            BluetoothLocationDialogCommand.ShowLocationDialog -> {
                showLocationDialog(ENABLE_LOCATION_DIALOG_KEY)
            }

            BluetoothLocationDialogCommand.ShowRationaleDialog -> showLocationDialog(
                LOCATION_PERMISSION_MISSING_DIALOG_KEY
            )

            BluetoothLocationDialogCommand.PermanentlyDenied -> showLocationDialog(
                LOCATION_PERMISSION_DENIED_PERMANENTLY_DIALOG_KEY
            )

            BluetoothLocationDialogCommand.CheckLocationServices -> {
                // The receiver listens for both provider-change actions and is registered again
                // each time this command is handled.
                val filter = IntentFilter("android.location.PROVIDERS_CHANGED")
                filter.addAction("android.intent.action.PROVIDER_CHANGED")
                requireActivity().registerReceiver(locationServicesStateChangeReceiver, filter)
                // The gps provider is checked right away because the receiver reports only later
                // changes.
                viewModel.notify(
                    if (locationManager.isProviderEnabled("gps")) {
                        BluetoothLocationDialogCommand.LocationEnabled
                    } else {
                        BluetoothLocationDialogCommand.ShowLocationDialog
                    }
                )
            }

            BluetoothLocationDialogCommand.OpenLocationSettings -> {
                startActivityForResult(
                    Intent("android.settings.LOCATION_SOURCE_SETTINGS"),
                    5458
                )
            }

            BluetoothLocationDialogCommand.OpenAppSettings -> openAppSettings()
            BluetoothLocationDialogCommand.RequestLocationPermission -> {
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 3005)
            }

            // Location is settled at this point, so Bluetooth is checked next; if it is already
            // on, the flow ends here.
            BluetoothLocationDialogCommand.LocationEnabled -> {
                if (isBluetoothEnabled()) {
                    viewModel.navigateBack()
                } else {
                    viewModel.notify(BluetoothLocationDialogCommand.ShowBluetoothDialog)
                }
            }

            // Once the adapter reaches the on state, bluetoothStateReceiver calls
            // onBluetoothStateChanged, which navigates back.
            BluetoothLocationDialogCommand.EnableBluetooth -> bluetoothManager.adapter.enable()

            BluetoothLocationDialogCommand.ShowBluetoothDialog -> {
                // The screen view is reported before the dialog is shown, and again on every
                // repeat of this command.
                globalAnalyticsReporter().report(
                    AnalyticsEvents.PageEvents.ScreenView(AnalyticsEvents.PageEvents.ScreenView.Screen.EnableBluetooth)
                )
                showMessageDialog(
                    dialogRequestKey = ENABLE_BLUETOOTH_DIALOG_KEY,
                    titleStringId = R.string.personal_wellbeing_onboarding_enable_bluetooth_title,
                    descriptionStringId = R.string.personal_wellbeing_onboarding_enable_bluetooth_description,
                    confirmationActionStringId = R.string.personal_wellbeing_onboarding_enable_bluetooth_action
                )
            }
        }
    }

    private fun isBluetoothEnabled(): Boolean = bluetoothManager.adapter.isEnabled

    /**
     * The dialog is shown on childFragmentManager with its request code set to dialogRequestKey,
     * which links its result to the matching entry in extraChildResultListeners.
     */
    private fun showMessageDialog(
        dialogRequestKey: String,
        @StringRes titleStringId: Int,
        @StringRes descriptionStringId: Int,
        @StringRes confirmationActionStringId: Int
    ) {
        val messageDialog = BaseMessageDialog.MESSAGE_FACTORY.createInstance(
            requestCode = dialogRequestKey,
            layoutId = R.layout.dialog_view_personal_wellbeing,
            titleText = getString(titleStringId),
            descriptionText = getString(descriptionStringId),
            primaryActionText = getString(confirmationActionStringId),
            applyBlurred = false
        )
        messageDialog.show(childFragmentManager, "Bluetooth and Location dialog tag")
        // This overwrites any earlier reference, so only this dialog is dismissed in onPause.
        currentDialog = messageDialog
    }

    /**
     * This one text set is shared by the enable-location, rationale and permanently-denied
     * dialogs.
     */
    private fun showLocationDialog(requestKey: String) {
        globalAnalyticsReporter().report(
            AnalyticsEvents.PageEvents.ScreenView(AnalyticsEvents.PageEvents.ScreenView.Screen.EnableLocation)
        )
        showMessageDialog(
            dialogRequestKey = requestKey,
            titleStringId = R.string.personal_wellbeing_onboarding_enable_location_title,
            descriptionStringId = R.string.personal_wellbeing_onboarding_enable_location_description,
            confirmationActionStringId = R.string.personal_wellbeing_onboarding_enable_location_action
        )
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop keeps the pair matched, so Bluetooth
        // changes are only received while the fragment is started.
        requireActivity().registerReceiver(bluetoothStateReceiver, IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"))
    }

    override fun onStop() {
        requireActivity().unregisterReceiver(bluetoothStateReceiver)
        super.onStop()
    }

    private fun onBluetoothStateChanged(newState: Int) {
        // 12 is the "Bluetooth on" adapter state
        if (newState == 12) {
            // The adapter is read again rather than trusting the broadcast alone; any state other
            // than 12 is ignored.
            if (isBluetoothEnabled()) {
                viewModel.navigateBack()
            } else {
                viewModel.notify(BluetoothLocationDialogCommand.ShowBluetoothDialog)
            }
        }
    }

    private fun handleEnableBluetoothDialogResult(bundle: Bundle) {
        // Only a bundle containing the primary-action key moves the flow on; a bundle without it
        // does nothing, so the user stays on this screen.
        if (bundle.containsKey("DIALOG_PRIMARY_ACTION_RESULT_VALUE")) {
            viewModel.notify(BluetoothLocationDialogCommand.EnableBluetooth)
        }
    }

    private fun handleEnableLocationServicesDialogResult(bundle: Bundle) {
        // This is the same primary-action check written with takeIf, so only a confirmed dialog
        // opens location settings.
        bundle.containsKey("DIALOG_PRIMARY_ACTION_RESULT_VALUE").takeIf { it }?.let {
            viewModel.notify(BluetoothLocationDialogCommand.OpenLocationSettings)
        }
    }

    private fun handleLocationPermissionMissingDialogResult(bundle: Bundle) {
        bundle.containsKey("DIALOG_PRIMARY_ACTION_RESULT_VALUE").takeIf { it }?.let {
            // Here the permission request is started through a view model method instead of a
            // notify command.
            viewModel.onStartLocationPermissionRequestProcessAction()
        }
    }

    private fun handleLocationPermissionPermanentlyDeniedDialogResult(bundle: Bundle) {
        // Confirming the permanently-denied dialog opens the app's settings page, where the
        // permission can still be granted by hand.
        bundle.containsKey("DIALOG_PRIMARY_ACTION_RESULT_VALUE").takeIf { it }?.let {
            viewModel.notify(BluetoothLocationDialogCommand.OpenAppSettings)
        }
    }
}

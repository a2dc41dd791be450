/*
 * The view model drives this screen through onDialogCommand. A permission check ends in one of
 * three ways: the result goes straight back, app settings open, or the view model is asked to
 * record a request. Only the recorded request then launches the system permission dialog. Its
 * answer, along with whether the service is on, returns through onPermissionResult.
 */
package com.galdenix.node.onboarding.ui.systemfeatures

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.common.destination.DestinationMapper
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import callafen.BluetoothAndLocationServicesEnablementFragmentArgs
import com.galdenix.node.onboarding.presentation.systemfeatures.BluetoothAndLocationServicesEnablementViewModel
import com.galdenix.node.onboarding.presentation.systemfeatures.SystemFeaturesEvent
import com.galdenix.node.onboarding.ui.systemfeatures.model.BluetoothAndLocationServicesEnablementTypeUiModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import permission.PermissionResult
import valnorix.openAppSettings
import javax.inject.Inject

/**
 * The screen that asks for the location or Bluetooth permission. It reads its type, asks the matching permissions (or
 * opens the app's system settings once a request was already made and the system no longer shows one), hands the
 * result to the view model, and shows the denied or unavailable message the view model asks for.
 */
@AndroidEntryPoint
class BluetoothAndLocationServicesEnablementFragment :
    Hilt_BluetoothAndLocationServicesEnablementFragment<ViewState, ErrorState>() {

    override val layoutId = R.layout.fragment_bluetooth_and_location_services_enablement

    override val viewModel: BluetoothAndLocationServicesEnablementViewModel by viewModels()

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    /**
     * Read lazily, because arguments are only available once the fragment exists. requireArguments
     * throws if none were set.
     */
    private val type: BluetoothAndLocationServicesEnablementTypeUiModel by lazy {
        BluetoothAndLocationServicesEnablementFragmentArgs.fromBundle(requireArguments()).type
    }

    /**
     * Registered as a property, so registration happens during construction, which the result API
     * requires before the fragment starts.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            val granted = results.values.all { it }
            // A denial skips the service check. A grant is turned into Granted or Unavailable by
            // serviceResult.
            viewModel.onPermissionResult(granted, if (granted) serviceResult() else PermissionResult.Denied)
        }

    override fun onViewStateChanged(viewState: ViewState) = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any type other than Bluetooth gets the location title.
        view.findViewById<TextView>(R.id.system_features_title).setText(
            if (type is BluetoothAndLocationServicesEnablementTypeUiModel.Bluetooth) {
                R.string.system_features_bluetooth_title
            } else {
                R.string.system_features_location_title
            }
        )
    }

    override fun onDialogCommand(dialogCommand: ErrorState) {
        // Commands of any other type are ignored.
        when (dialogCommand) {
            is SystemFeaturesEvent.CheckForLocationPermissions -> {
                // For Bluetooth, a request counts as made only when both the scan and connect
                // requests were recorded.
                val requested = if (type is BluetoothAndLocationServicesEnablementTypeUiModel.Bluetooth) {
                    dialogCommand.isBluetoothScanningPermissionRequested && dialogCommand.isBluetoothConnectPermissionRequested
                } else {
                    dialogCommand.isLocationServicesPermissionRequested
                }
                when {
                    // Checked first, so already granted permissions go straight to the service
                    // check without any request.
                    permissions().all { isGranted(it) } -> viewModel.onPermissionResult(true, serviceResult())
                    // Suppose a request was made and the system shows no rationale for any
                    // permission. Asking again would show no dialog, so the user is sent to app
                    // settings instead. After a single denial a rationale shows, and the view
                    // model is asked again.
                    requested && permissions().none { shouldShowRequestPermissionRationale(it) } -> openAppSettings()
                    else -> viewModel.onLocationPermissionDialogAction()
                }
            }
            is SystemFeaturesEvent.PermissionRequestRecorded -> permissionLauncher.launch(permissions())
            is SystemFeaturesEvent.ShowPermissionDenied -> showMessage(R.string.system_features_permission_denied)
            is SystemFeaturesEvent.ShowServicesUnavailable -> showMessage(
                if (type is BluetoothAndLocationServicesEnablementTypeUiModel.Bluetooth) {
                    R.string.system_features_bluetooth_unavailable
                } else {
                    R.string.system_features_location_unavailable
                }
            )
        }
    }

    /**
     * From Android 12, Bluetooth needs the scan and connect runtime permissions. Before that,
     * scanning needs fine location, so both types ask for ACCESS_FINE_LOCATION.
     */
    private fun permissions(): Array<String> =
        if (type is BluetoothAndLocationServicesEnablementTypeUiModel.Bluetooth) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
            } else {
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        } else {
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        }

    private fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED

    /** A granted permission is of no use while its service is off or missing. */
    private fun serviceResult(): PermissionResult {
        // Bluetooth is available only when an adapter exists and is enabled. The nullable cast and
        // == true turn a missing manager or adapter into false.
        val available = if (type is BluetoothAndLocationServicesEnablementTypeUiModel.Bluetooth) {
            val bluetoothManager = requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
            bluetoothManager?.adapter?.isEnabled == true
        } else {
            val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Reads the device-wide location switch, not a single provider.
            locationManager.isLocationEnabled
        }
        return if (available) PermissionResult.Granted else PermissionResult.Unavailable
    }

    private fun showMessage(messageId: Int) {
        // requireView throws if the view is gone. The message stays visible, and a later message
        // replaces its text.
        requireView().findViewById<TextView>(R.id.system_features_message).apply {
            setText(messageId)
            visibility = View.VISIBLE
        }
    }
}

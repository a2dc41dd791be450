/*
 * Shows one quarantined device, identified by the MAC address in the navigation arguments, and
 * lets the user lift its quarantine for one hour or permanently. On view creation it asks the view
 * model to fetch the device and hides the settings scroll view until the device icon arrives.
 * View-state updates fill the title, subtitle and quarantine card. Dialog commands from the view
 * model show banners, set the icon or dim the unquarantine cards. Tapping a card opens an
 * unquarantine dialog whose result comes back through the request-code listener and calls
 * unquarantineDevice. The latest error banner is kept so its toast can be cancelled on pause.
 */
package com.galdenix.residential.ui.quarantine

import timestamp.LatestTimeStampMapper as AccessModePresentationToUiMapper
import analytics.AnalyticsReporter
import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.galdenix.common.ui.core.widgets.NotificationBanner
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.common.ui.device.DeviceIconResourceSize
import com.galdenix.common.ui.device.DeviceTypeSpecificity
import com.galdenix.common.ui.dialog.BaseDialog
import com.galdenix.wifi.presentation.quarantine.SuspiciousActivityCommand
import com.galdenix.wifi.presentation.quarantine.SuspiciousActivityViewModel
import com.galdenix.wifi.ui.quarantine.QuarantinedDeviceCard
import com.galdenix.wifi.ui.quarantine.ShowSuspiciousHostsDialog
import com.galdenix.wifi.ui.quarantine.UnquarantineActionDialog
import com.plumewifi.plume.R
import contract.DialogCommand
import javax.inject.Inject
import app.navigation.suspicious.SuspiciousActivityFragmentArgs as SuspiciousActivityArgs
import app.navigation.NavDestinationMapper
import navigation.navController
import app.security.SuspiciousActivityViewState
import app.analytics.events.TrackingEvent
import app.ui.view2.invisible
import app.ui.view2.visible
import kotlin.reflect.KFunction
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

class SuspiciousActivityFragment : Hilt_SuspiciousActivityFragment<SuspiciousActivityViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: NavDestinationMapper

    @Inject
    lateinit var deviceIconResourceIdProvider: DeviceIconResourceIdProvider

    @Inject
    lateinit var accessModePresentationToUiMapper: AccessModePresentationToUiMapper

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    override val viewModel: SuspiciousActivityViewModel by viewModels()

    val navArgs: SuspiciousActivityArgs by navArgs()

    /**
     * Each access calls findViewById on requireView, so these getters throw if used before the
     * view exists or after it is destroyed.
     */
    val toolbar: Toolbar
        get() = requireView().findViewById(R.id.suspicious_activity_toolbar)

    val unquarantine1hCard: View
        get() = requireView().findViewById(R.id.suspicious_activity_unquarantine_1h_card)

    val unquarantinePermanentlyCard: View
        get() = requireView().findViewById(R.id.suspicious_activity_unquarantine_permanently_card)

    override val layoutId: Int = R.layout.fragment_suspicious_activity

    /**
     * Handlers for child results, keyed by request code; the key must match the request code the
     * unquarantine dialog reports its result with, or the handler is never reached.
     */
    override val extraChildResultListeners: Map<String, (Bundle) -> Unit> = mapOf(
        "unquarantine dialog request code" to ::onUnquarantineDialogResult
    )

    /**
     * Only error banners are stored here; the neutral success banner is not, so onPause cancels
     * just the most recent error banner.
     */
    var lastBanner: NotificationBanner.ErrorBanner? = null

    /**
     * Both the type and the MAC are non-null asserted, so a result bundle missing either key
     * throws. TEMPORARY maps to limited = true (the one-hour case) and PERMANENT to limited =
     * false.
     */
    private fun onUnquarantineDialogResult(bundle: Bundle) {
        when (bundle.getParcelable<UnquarantineActionDialog.UnquarantineType>("unquarantine type")!!) {
            UnquarantineActionDialog.UnquarantineType.TEMPORARY -> viewModel.unquarantineDevice(
                deviceId = bundle.getString("device mac address")!!,
                limited = true
            )
            UnquarantineActionDialog.UnquarantineType.PERMANENT -> viewModel.unquarantineDevice(
                deviceId = bundle.getString("device mac address")!!,
                limited = false
            )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        analyticsReporter.track(TrackingEvent.ScreenView.SuspiciousActivityScreenView)

        navController().setupWithToolbar(toolbar)

        toolbar.setNavigationIcon(R.drawable.ic_close)

        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        // Starts the data flow; the outcome arrives later through onViewStateChanged and
        // onDialogCommand.
        viewModel.fetchDevice(navArgs.macAddress)

        // Invisible keeps the layout space. It stays hidden until a SuspiciousDeviceImageCommand
        // makes it visible.
        setDeviceSettingsScrollVisible(false)

        // Both cards pass an empty host list; the temporary path does not forward hosts at all.
        unquarantine1hCard.setOnClickListener {
            showUnquarantineDialog(
                macAddress = navArgs.macAddress,
                temporary = true,
                hosts = emptyList()
            )
        }

        unquarantinePermanentlyCard.setOnClickListener {
            showUnquarantineDialog(
                macAddress = navArgs.macAddress,
                temporary = false,
                hosts = emptyList()
            )
        }
    }

    /**
     * The click lambda below captures this viewState, so the hosts dialog lists the destinations
     * of the state rendered last, not refetched data. For destinations a.com and b.net,
     * joinToString gives "a.com, b.net".
     */
    override fun onViewStateChanged(viewState: SuspiciousActivityViewState) {
        viewState as SuspiciousActivityViewState
        requireView().findViewById<TextView>(R.id.tv_suspicious_activity_title)
            .text = viewState.quarantinedDevice.deviceName

        requireView().findViewById<TextView>(R.id.tv_suspicious_activity_subtitle)
            .text = viewState.quarantinedDevice.subtitle

        requireView().findViewById<QuarantinedDeviceCard>(R.id.quarantineddevicecard).setQuarantineDetails(
            device = viewState.quarantinedDevice.deviceName,
            destinations = viewState.quarantinedDevice.destinations,
            date = accessModePresentationToUiMapper.map(viewState.quarantinedDevice.accessMode),
            onOtherDestinationsClick = {
                val destinations = viewState.quarantinedDevice.destinations.joinToString()

                ShowSuspiciousHostsDialog()
                    .apply {
                        isCancelable = true
                        // The joined hosts travel as one string under the "Suspicious Hosts" key,
                        // added after the base dialog arguments are built. The dialog uses the
                        // same fragment tag as the unquarantine dialog.
                        arguments = BaseDialog.BaseDialogArguments().createArguments(
                            requestCode = "suspicious hosts dialog request code",
                            layoutId = R.layout.dialog_suspicous_hosts,
                            defaultWidth = R.dimen.material_dialog_width
                        ).apply {
                            putString(
                                "Suspicious Hosts",
                                destinations
                            )
                        }
                    }.show(childFragmentManager, "UNQUARANTINE_TAG")
            }
        )
    }

    /**
     * Dispatches on the command's runtime type; any other command is ignored.
     */
    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            is SuspiciousActivityCommand.SuspiciousDeviceUnquarantinedCommand -> {
                // A limited unquarantine shows the one-hour message and a permanent one shows the
                // permanent message. The cards are then disabled, so a further tap only shows the
                // not-quarantined banner.
                NotificationBanner.NeutralBanner(
                    requireContext(),
                    getString(
                        when (dialogCommand.limited) {
                            true -> R.string.suspicious_activity_unquarantine_1h
                            else -> R.string.suspicious_activity_unquarantine_permanently
                        }
                    )
                ).show()
                disableUnquarantineCards()
            }
            is SuspiciousActivityCommand.SuspiciousDeviceImageCommand -> {
                // The icon is picked at category specificity in the large size, from the device's
                // category, brand and model.
                val resId = deviceIconResourceIdProvider.getIconResourceIdForSpecificity(
                    specificity = DeviceTypeSpecificity.CATEGORY,
                    size = DeviceIconResourceSize.LARGE,
                    category = dialogCommand.quarantinedDevice.category,
                    brand = dialogCommand.quarantinedDevice.brand,
                    model = dialogCommand.quarantinedDevice.model,
                    context = requireContext()
                )
                requireView().findViewById<QuarantinedDeviceCard>(R.id.quarantineddevicecard)
                    .setDeviceImage(resId)
                // The scroll view is revealed only once an icon has been set, so the screen never
                // shows an imageless card.
                setDeviceSettingsScrollVisible(true)
            }
            is SuspiciousActivityCommand.DeviceNotQuarantinedCommand -> {
                // Treated like a finished unquarantine: cards dimmed, plus an immediate error
                // banner.
                disableUnquarantineCards()
                showNotQuarantinedBanner()
            }
            is SuspiciousActivityCommand.DeviceMismatchCommand -> {
                // A mismatch only shows a banner; the cards stay active.
                showBanner(getString(R.string.suspicious_activity_invalid_macaddress))
            }
            else -> Unit
        }
    }

    /**
     * Returns the ScrollView itself, so callers can chain on it if needed.
     */
    fun setDeviceSettingsScrollVisible(isScrollVisible: Boolean): View =
        if (isScrollVisible) {
            requireView().findViewById<ScrollView>(R.id.device_settings_scroll_view).apply { visible() }
        } else {
            requireView().findViewById<ScrollView>(R.id.device_settings_scroll_view).apply { invisible() }
        }

    /**
     * Only the permanent variant receives hosts, copied into a List.
     */
    fun showUnquarantineDialog(
        macAddress: String,
        temporary: Boolean,
        hosts: Collection<String>
    ) {
        if (temporary) {
            UnquarantineActionDialog.create(
                deviceMacAddress = macAddress,
                type = UnquarantineActionDialog.UnquarantineType.TEMPORARY
            ).show(childFragmentManager, "UNQUARANTINE_TAG")
        } else {
            UnquarantineActionDialog.create(
                deviceMacAddress = macAddress,
                type = UnquarantineActionDialog.UnquarantineType.PERMANENT,
                hosts = hosts.toList()
            ).show(childFragmentManager, "UNQUARANTINE_TAG")
        }
    }

    /**
     * Replaces the click listeners instead of disabling the views, so taps still respond, now with
     * a banner. Alpha 0.5 dims the cards. Nothing in this class restores them.
     */
    fun disableUnquarantineCards() {
        unquarantine1hCard.setOnClickListener { showNotQuarantinedBanner() }
        unquarantine1hCard.alpha = 0.5f

        unquarantinePermanentlyCard.setOnClickListener { showNotQuarantinedBanner() }
        unquarantinePermanentlyCard.alpha = 0.5f
    }

    /**
     * Overwrites lastBanner, so an earlier error banner is no longer tracked for cancellation.
     */
    fun showBanner(message: String) {
        lastBanner = NotificationBanner.ErrorBanner(requireContext(), message).apply {
            show()
        }
    }

    fun showNotQuarantinedBanner() {
        showBanner(getString(R.string.suspicious_activity_security_event_device_currently_not_quarantined))
    }

    override fun onPause() {
        // Safe calls cover both no banner shown yet and a banner without a current toast.
        lastBanner?.currentToast?.cancel()
        super.onPause()
    }
}

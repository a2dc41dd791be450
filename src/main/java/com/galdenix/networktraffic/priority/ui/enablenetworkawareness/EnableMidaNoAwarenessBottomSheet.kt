/*
 * A bottom sheet that asks the user to turn on network awareness and reports the outcome to the
 * screen below it as a navigation result. Clicks go to the view model, which answers through three
 * streams observed here: navigation destinations, a loading view state and dialog events. Each
 * dialog event becomes a banner, a confirmation dialog or a result. The observers are bound to
 * viewLifecycleOwner, so they stop when the view is destroyed.
 */
package com.galdenix.networktraffic.priority.ui.enablenetworkawareness

import analytics.AnalyticsReporter
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.galdenix.common.ui.contract.extension.setNavigationResult
import com.galdenix.common.ui.core.widgets.NotificationBanner
import com.galdenix.networktraffic.priority.presentation.enablenetworkawareness.EnableNetworkAwarenessCommand
import com.galdenix.networktraffic.priority.presentation.enablenetworkawareness.EnableNetworkAwarenessViewModel
import com.galdenix.networktraffic.priority.ui.HeaderCardView
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import app.ui.dialog.createDialogOnFragment
import javax.inject.Inject
import androidx.navigation.fragment.findNavController
import app.midano.bottomsheet.EnableMidaNoAwarenessBottomSheetArgs

@AndroidEntryPoint
internal class EnableMidaNoAwarenessBottomSheet : Hilt_EnableMidaNoAwarenessBottomSheet() {

    /**
     * Scoped to this fragment by viewModels(), so the view model survives configuration changes
     * for as long as the sheet exists.
     */
    override val viewModel: EnableNetworkAwarenessViewModel by viewModels()

    @Inject
    lateinit var uiDestinationMapper: DestinationMapper

    @Inject
    lateinit var dialogFactory: AnalyticsReporter

    private val args: EnableMidaNoAwarenessBottomSheetArgs by navArgs()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close icon first sends Cancel to the view model and then asks it to navigate back,
        // so the view model sees the cancel before any navigation it emits.
        requireView().findViewById<HeaderCardView>(R.id.enable_network_priority_awareness_header)
            .setOnRightIconClickListener {
                viewModel.notify(EnableNetworkAwarenessCommand.Cancel.INSTANCE)
                viewModel.navigateBack()
            }
        requireView().findViewById<View>(R.id.enable_network_priority_awareness_agree_button).setOnClickListener {
            // Starts enablement with true. The outcome comes back later as a dialog event, not as
            // a return value.
            viewModel.onConfirmEnableNetworkAwareness(true)
        }
        // Each destination is turned into a UI navigation by the mapper and run on this fragment's
        // NavController.
        viewModel.navigationCommands.observe(viewLifecycleOwner) { destination ->
            uiDestinationMapper.map(destination).navigate(findNavController())
        }
        // Disables the agree button while isLoading is true, so it can't be tapped again until the
        // view model reports it is no longer loading.
        viewModel.viewState.observe(viewLifecycleOwner) {
            requireView()
                .findViewById<View>(R.id.enable_network_priority_awareness_agree_button)
                .isEnabled = !it.isLoading
        }
        viewModel.dialogEvents.observe(viewLifecycleOwner) {
            // Every result uses the same string as key and value, so the listening screen tells
            // outcomes apart by key alone. Any other command is ignored.
            when (it) {
                EnableNetworkAwarenessCommand.Cancel.INSTANCE -> {
                    setNavigationResult("IGNORE_NETWORK_AWARENESS", "IGNORE_NETWORK_AWARENESS")
                }

                // Shows a short success banner, then reports the enabled result.
                EnableNetworkAwarenessCommand.Confirm.INSTANCE -> {
                    NotificationBanner
                        .SuccessBanner(
                            requireContext(),
                            getString(R.string.network_traffic_priority_awareness_enabled_message),
                        )
                        .show(NotificationBanner.Duration.SHORT)
                    setNavigationResult("NETWORK_AWARENESS_ENABLED", "NETWORK_AWARENESS_ENABLED")
                }

                // A failure shows a long error banner and reports the error result.
                EnableNetworkAwarenessCommand.Retry.INSTANCE -> {
                    NotificationBanner
                        .ErrorBanner(
                            requireContext(),
                            getString(R.string.network_traffic_priority_awareness_enablement_error_message),
                        )
                        .show(NotificationBanner.Duration.LONG)
                    setNavigationResult("ERROR_ENABLING_NETWORK_AWARENESS", "ERROR_ENABLING_NETWORK_AWARENESS")
                }

                EnableNetworkAwarenessCommand.Dismiss.INSTANCE -> {
                    setNavigationResult("ENABLE_NETWORK_AWARENESS", "ENABLE_NETWORK_AWARENESS")
                }

                // Only OK has a handler, so it alone goes on to enable. Cancel just closes the
                // dialog and sets no result, and isCancelable false stops back or an outside tap
                // from dismissing it.
                EnableNetworkAwarenessCommand.Skip.INSTANCE -> {
                    // Privacy mode is off: ask the user before going on
                    createDialogOnFragment(
                        titleRes = R.string.enable_network_traffic_priority_awareness_privacy_off_dialog_title,
                        messageRes = R.string.enable_network_traffic_priority_awareness_privacy_off_dialog_description,
                        positiveButtonRes = R.string.button_action_ok,
                        onPositiveButtonClick = { viewModel.enableNetworkAwarenessUnconditionally() },
                        positiveButtonTextColorRes = R.color.hot_600,
                        negativeButtonRes = R.string.cancel,
                        isCancelable = false,
                    )
                }

                else -> Unit
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.bottom_sheet_enable_network_traffic_priority_awareness,
            container,
            false
        )
    }

    /**
     * Runs when the sheet is cancelled by back or an outside tap. It reports the same ignore
     * result as a Cancel event but sends nothing to the view model.
     */
    override fun onCancel(dialog: DialogInterface) {
        setNavigationResult("IGNORE_NETWORK_AWARENESS", "IGNORE_NETWORK_AWARENESS")
    }
}

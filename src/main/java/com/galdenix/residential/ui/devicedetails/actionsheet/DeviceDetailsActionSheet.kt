/*
 * Shows a sheet of actions for the one device whose MAC address arrives in the navigation
 * arguments. On view creation it logs a screen view, hands the MAC address to the view model, and
 * then observes three view model streams. Each view state rebuilds the whole item list, binding
 * every action to a click handler chosen by a string key. Most handlers call the view model's
 * navigate, whose commands come back through navigationCommands and are turned into destinations
 * here. A delete-success dialog event shows a banner, returns a result and closes the sheet, while
 * isDeviceAssigned carries the latest view state into the delete handler.
 */
package com.galdenix.residential.ui.devicedetails.actionsheet

import actionsheetargs.DeviceDetailsActionSheetArgs
import analytics.AnalyticsReporter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.common.ui.contract.extension.setNavigationResult
import com.galdenix.common.ui.core.widgets.NotificationBanner
import com.galdenix.residential.presentation.devicedetails.DeviceDetailsAction2 as DeviceDetailsAction
import com.galdenix.residential.presentation.devicedetails.DeviceDetailsActionViewModel
import com.galdenix.residential.ui.devicedetails.mapper.DeviceDetailsActionUiToActionSheetItemTypeMapper
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import devicedetailsdialogs.DeleteDeviceSuccess
import app.settings.passwordcontrol.DeviceDetailsActionsMapper
import app.settings.passwordcontrol.DeviceDetailsNavigationMapper
import app.ui.dialog.createDialogOnFragment
import javax.inject.Inject
import app.common.destination.navigateSafely
import app.analytics.events.TrackingEvent

/**
 * Hilt fills the four lateinit fields before the view exists, so they are only read from
 * onViewCreated and from the observers it registers.
 */
@AndroidEntryPoint
class DeviceDetailsActionSheet : Hilt_DeviceDetailsActionSheet() {

    override val viewModel: DeviceDetailsActionViewModel by viewModels()

    @Inject
    lateinit var destinationMapperActionSheet: DeviceDetailsNavigationMapper

    @Inject
    lateinit var deviceDetailsActionPresentationToUiMapper: DeviceDetailsActionsMapper

    @Inject
    lateinit var deviceActionUiToActionSheetItemTypeMapper: DeviceDetailsActionUiToActionSheetItemTypeMapper

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    /**
     * Null until the first view state arrives; the delete handler compares with true, so null
     * counts as unassigned and takes the delete path.
     */
    private var isDeviceAssigned: Boolean? = null
    private val navArgs: DeviceDetailsActionSheetArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsReporter.trackEvent(TrackingEvent.ScreenView.DeviceDetailsMoreActionSheetView)
        // Loading is driven by the MAC address alone; its results come back only through the
        // viewState observer below.
        viewModel.onViewCreated(navArgs.macAddress)

        viewModel.viewState.observe(this) {
            // A device counts as assigned exactly when personId is non-empty, so "" gives false
            // and any other id gives true.
            isDeviceAssigned = it.personId.isNotEmpty()

            val actions = deviceDetailsActionPresentationToUiMapper.map(it.deviceDetails)
            // Every emission rebuilds the list, so clearing first keeps items from earlier states
            // from piling up as duplicates.
            clearActionItems()

            // Null actions are dropped, and each remaining action is given the full key-to-handler
            // table, leaving the mapper to pick its handler.
            addActionItems(actions.filterNotNull().map { deviceDetailsAction ->
                deviceActionUiToActionSheetItemTypeMapper.toActionSheetItemType(
                    input = DeviceDetailsActionUiToActionSheetItemTypeMapper.MapperInput(
                        action = deviceDetailsAction,
                        actionMapping = mapOf(
                            Pair("edit_icon") {
                                viewModel.navigate(DeviceDetailsAction.OnEditIconAction(navArgs.macAddress))
                                analyticsReporter.trackEvent(
                                    TrackingEvent.TapEvent.MoreActionSheet(
                                        TrackingEvent.TapEvent.MoreActionSheet.MoreActionSheetAction.EditIconAction
                                    )
                                )
                            },
                            Pair("nick_name") {
                                viewModel.navigate(DeviceDetailsAction.OnNicknameAction(navArgs.macAddress))
                                analyticsReporter.trackEvent(
                                    TrackingEvent.TapEvent.MoreActionSheet(
                                        TrackingEvent.TapEvent.MoreActionSheet.MoreActionSheetAction.NicknameAction
                                    )
                                )
                            },
                            Pair("assigned_to") {
                                viewModel.navigate(DeviceDetailsAction.OnAssignDeviceAction(navArgs.macAddress))
                                analyticsReporter.trackEvent(
                                    TrackingEvent.TapEvent.MoreActionSheet(
                                        TrackingEvent.TapEvent.MoreActionSheet.MoreActionSheetAction.AssignedToAction
                                    )
                                )
                            },
                            Pair("device_profile") {
                                // The state is read at tap time rather than taken from the
                                // emission that built the list, so the newest personId is used.
                                val viewState = viewModel.currentViewState()
                                viewModel.navigate(
                                    DeviceDetailsAction.OnDevicePersonProfileAction(
                                        if (viewState.personId.isEmpty())
                                            DataContextPresentationModel.DeviceOwner.Location
                                        else
                                            DataContextPresentationModel.DeviceOwner.Person(
                                                viewState.personId
                                            )
                                    )
                                )
                            },
                            Pair("home_pass_app") {
                                // Passes the personId as it stands, with no Location fallback like
                                // the device_profile handler, and no tap event is tracked.
                                viewModel.navigate(DeviceDetailsAction.OnAppAccessAction(viewModel.currentViewState().personId))
                            },
                            Pair("assign_device") {
                                viewModel.navigate(DeviceDetailsAction.OnAssignRoomAction(navArgs.macAddress))
                                analyticsReporter.trackEvent(
                                    TrackingEvent.TapEvent.MoreActionSheet(
                                        TrackingEvent.TapEvent.MoreActionSheet.MoreActionSheetAction.AssignToRoomAction
                                    )
                                )
                            },
                            Pair("removing_assigned_device") {
                                // Goes through its own view model method instead of navigate, so
                                // any result does not pass through the navigationCommands
                                // observer.
                                viewModel.onRemovingAssignedDeviceAction(navArgs.macAddress)
                                analyticsReporter.trackEvent(
                                    TrackingEvent.TapEvent.MoreActionSheet(
                                        TrackingEvent.TapEvent.MoreActionSheet.MoreActionSheetAction.RemoveAssignedRoomAction
                                    )
                                )
                            },
                            Pair("removing_device") {
                                // An assigned device only gets an alert; otherwise it is deleted
                                if (isDeviceAssigned == true) {
                                    // Only an informational alert with an OK button is shown;
                                    // nothing is deleted and the view model is not called.
                                    createDialogOnFragment(
                                        titleRes = R.string.device_details_action_sheet_forget_device_alert_title,
                                        messageRes = R.string.device_details_action_sheet_forget_device_alert_message,
                                        positiveButtonRes = R.string.ok
                                    ).show()
                                } else {
                                    viewModel.onDeleteDeviceAction(navArgs.macAddress)
                                }
                                // The same tap event is tracked whichever branch ran, so it does
                                // not tell whether a deletion was started.
                                analyticsReporter.trackEvent(
                                    TrackingEvent.TapEvent.MoreActionSheet(
                                        TrackingEvent.TapEvent.MoreActionSheet.MoreActionSheetAction.RemoveDeviceAction
                                    )
                                )
                            }
                        )
                    )
                )
            })
        }

        viewModel.dialogEvents.observe(this) {
            when (it) {
                // Only a successful deletion is handled; every other dialog event is ignored by
                // the else branch.
                DeleteDeviceSuccess -> {
                    NotificationBanner.SuccessBanner(
                        requireContext(),
                        getString(R.string.device_details_action_sheet_forget_device_success_message)
                    ).show()

                    // The same string serves as key and value; the previous screen can read it
                    // once navigateUp returns there.
                    setNavigationResult("DeleteDeviceSuccessful", "DeleteDeviceSuccessful")
                    findNavController().navigateUp()
                }

                else -> Unit
            }
        }

        // Each command is mapped to a destination and handed to navigateSafely along with this
        // screen's name and its NavController.
        viewModel.navigationCommands.observe(this) {
            navigateSafely(
                destinationMapperActionSheet.map(it),
                "DeviceDetailsActionSheet",
                findNavController()
            )
        }
    }
}

/*
 * Shows the overflow action sheet for the household card. When its view is created it reports a
 * view analytics event, calls the view model's onResume, and rebuilds its item list each time the
 * view state changes. Tapping an item hands a destination to the view model and reports a tap
 * event. Navigation runs only through the navigationCommands observer, which closes the sheet,
 * maps the command with destinationMapper and then navigates.
 */
package com.galdenix.residential.ui.people.actionsheet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.analytics.events.PersonDetailsEvent
import app.common.destination.navigateSafely
import app.navigation.destinations.DataContextDestinationMapper
import app.actionsheet.items.IconLabelAndValueItem
import analytics.AnalyticsReporter
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.residential.presentation.people.HouseholdOverflowOptionsViewModel
import datacontext.DataContextPresentationDestinations
import androidx.navigation.fragment.findNavController
import com.plumewifi.plume.R
import javax.inject.Inject

@AndroidEntryPoint
class HouseholdCardOverFlowActionSheet : Hilt_HouseholdCardOverFlowActionSheet() {

    @Inject
    lateinit var destinationMapper: DataContextDestinationMapper

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    /**
     * The viewModels() delegate scopes this view model to the sheet fragment.
     */
    override val viewModel: HouseholdOverflowOptionsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsReporter.report(
            PersonDetailsEvent.PersonDetailsViewEvent.MoreOptionsSheet(
                PersonDetailsEvent.PersonDetailsTarget.LocationTarget
            )
        )
        // This runs once per view creation, not from the fragment's own onResume callback.
        viewModel.onResume()
        viewModel.viewState.observe(this) {
            // Each emission rebuilds the list from empty; without clearing, items from earlier
            // states would pile up alongside the new ones.
            clearActionItems()

            val deviceNumber = it.houseHoldDeviceCount
            val showProfileItem = it.isAiSecurityEnabled
            val devicesAssignedTitle = getString(R.string.person_details_action_sheet_devices_assigned_title)
            // A count of zero gets its own string; for a count of 3 the plural form is chosen by
            // 3, and 3 is also passed as the format argument.
            val devicesAssignedText = if (deviceNumber == 0) {
                getString(R.string.person_details_action_sheet_zero_devices_assigned_text)
            } else {
                resources.getQuantityString(R.plurals.person_details_action_sheet_devices_assigned_text, deviceNumber, deviceNumber)
            }
            // The tap only asks the view model to navigate to FenviZoAssigned for the Location
            // owner; the actual move happens in the navigationCommands observer below.
            val devicesAssignedActionItem = IconLabelAndValueItem(
                label = devicesAssignedTitle,
                value = devicesAssignedText,
                leftIconId = R.drawable.ic_device_action_sheet,
                action = {
                    viewModel.navigate(
                        DataContextPresentationDestinations.FenviZoAssigned(
                            DataContextPresentationModel.DeviceOwner.Location
                        )
                    )
                    analyticsReporter.report(
                        PersonDetailsEvent.PersonDetailsTapEvent.MoreOptionsSheet(
                            PersonDetailsEvent.PersonDetailsTapEvent.MoreOptionsSheet.MoreOptionsSheetAction.DevicesAssignedItem
                        )
                    )
                }
            )

            val personProfileTitle = getString(R.string.person_details_action_sheet_person_profile_title)
            // The value shown is always the household profile type, whatever the state holds.
            val personProfileValueText = getString(R.string.people_profile_type_household)
            val personProfileActionItem = IconLabelAndValueItem(
                label = personProfileTitle,
                value = personProfileValueText,
                leftIconId = R.drawable.ic_human,
                action = {
                    viewModel.navigate(
                        DataContextPresentationDestinations.EditHouseholdDeviceProfile
                    )
                    analyticsReporter.report(
                        PersonDetailsEvent.PersonDetailsTapEvent.MoreOptionsSheet(
                            PersonDetailsEvent.PersonDetailsTapEvent.MoreOptionsSheet.MoreOptionsSheetAction.PersonProfileItem
                        )
                    )
                }
            )


            // The profile item is only listed when the view state allows it
            addActionItems(
                listOfNotNull(
                    devicesAssignedActionItem,
                    if (showProfileItem) personProfileActionItem else null,
                )
            )
        }

        // The sheet is dismissed before navigating, so it does not stay open over the new
        // destination; the class name is passed to navigateSafely as a tag string.
        viewModel.navigationCommands.observe(this) { event ->
            dismiss()
            navigateSafely(
                destinationMapper.map(event),
                "HouseholdCardOverFlowActionSheet",
                findNavController()
            )
        }

    }
}

/*
 * A sign-in sheet that lists the entitled locations and sends the chosen one to the view model.
 * The adapter's callback maps each tapped UI location to its presentation form. View-state updates
 * map presentation locations back to UI items and show or hide the sheet's root layout. Navigation
 * commands are mapped to destinations before navigating. Dialog commands show one of two dialogs,
 * and every button or cancel path sets the navigation result with "incorrect_profile_type" and
 * "sign_in_failed" and then dismisses the sheet.
 */
package com.galdenix.authentication.ui.selectlocation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.actionsheet.items.ActionItem
import app.actionsheet.items.SelectableVerticalList
import app.analytics.events.SignInMultipleLocationsEvent
import app.common.destination.DestinationMapper
import app.common.destination.navigateSafely
import app.common.navigation.GlobalPresentationDestination as NavigationDestination
import app.location.presentation.SignInIncorrectProfileTypeDialogCommand
import app.location.presentation.SignInNoValidLocationDialogCommand
import app.ui.dialog.createDialogOnFragment
import app.ui.ext.IntentHelper
import com.galdenix.authentication.presentation.selectlocation.SelectLocationViewModel
import com.galdenix.authentication.ui.selectlocation.adapter.EntitledLocationListAdapter
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.contract.extension.setNavigationResult
import com.galdenix.common.ui.core.widgets.actionsheet.item.ActionSheetItem
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import locationtype.mapping.LocationPresentationToUiMapper
import locationtype.mapping.LocationUiToPresentationMapper

@AndroidEntryPoint
class SelectLocationActionSheet : Hilt_SelectLocationActionSheet() {

    /**
     * Scoped to this fragment, so it lives as long as the sheet.
     */
    override val viewModel: SelectLocationViewModel by viewModels()

    @Inject
    lateinit var destinationMapper: DestinationMapper

    @Inject
    lateinit var entitledLocationUiToPresentationMapper: LocationUiToPresentationMapper

    @Inject
    lateinit var entitledLocationPresentationToUiMapper: LocationPresentationToUiMapper

    /**
     * Built on first access, which happens in onViewCreated, after Hilt has set the injected
     * mappers the click callback relies on.
     */
    private val adapter by lazy {
        EntitledLocationListAdapter().apply {
            onLocationSelected = { location ->
                viewModel.onLocationSelected(
                    location = entitledLocationUiToPresentationMapper.map(location)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close the sheet; it closes through the dismiss()
        // calls in the dialog handlers below.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reported on every view creation, so a recreated view reports again.
        globalAnalyticsReporter().report(SignInMultipleLocationsEvent.instance)

        viewModel.run {
            // Called before the observers below are attached.
            onViewCreated()
            // If isLocationSelectable is false, the whole root layout becomes GONE, but the
            // adapter still receives the new location list on the next line.
            viewState.observe(this@SelectLocationActionSheet) { viewState ->
                requireView().findViewById<LinearLayout>(R.id.action_sheet_root_view).run {
                    visibility = if (viewState.isLocationSelectable) View.VISIBLE else View.GONE
                }
                // Replaces the adapter's items with the state's locations, each mapped from
                // presentation to UI form in the same order.
                entitledLocationPresentationToUiMapper.run { adapter.setItems(values = viewState.entitledLocations.map { map(it) }) }
            }
            // The class's simple name is the tag; orEmpty covers the nullable simpleName.
            navigationCommands.observe(this@SelectLocationActionSheet) { destination ->
                destinationMapper.map(destination).navigateSafely(
                    tag = SelectLocationActionSheet::class.simpleName.orEmpty(),
                    navController = findNavController(),
                )
            }
            // Only the two sign-in dialog commands get a dialog; any other event falls to the else
            // branch and is ignored.
            dialogEvents.observe(this@SelectLocationActionSheet) { dialogEvent ->
                when (dialogEvent) {
                    is SignInIncorrectProfileTypeDialogCommand -> {
                        // Read into a local before the dialog is built, so the click handler opens
                        // this event's link.
                        val helpUrl = dialogEvent.universalLink
                        // The positive button opens the link and then sets the result and
                        // dismisses without signing out; cancel and the negative button go through
                        // returnToSignInFailed, which also signs out.
                        this@SelectLocationActionSheet.createDialogOnFragment(
                            title = getString(R.string.sign_in_opposite_profile_dialog_title),
                            message = getString(R.string.sign_in_opposite_profile_dialog_description),
                            positiveButtonRes = R.string.open_workpass_action,
                            negativeButtonRes = R.string.cancel_action,
                            onPositiveButtonClick = {
                                IntentHelper.openUrl(
                                    context = requireContext(),
                                    url = helpUrl,
                                )
                                setNavigationResult("incorrect_profile_type", "sign_in_failed")
                                dismiss()
                            },
                            onNegativeButtonClick = ::returnToSignInFailed,
                            onCancelListener = ::returnToSignInFailed,
                        )
                    }

                    is SignInNoValidLocationDialogCommand -> {
                        // Inserted as the format argument of both the title and the description
                        // strings.
                        val productName = getString(R.string.application_product_name)
                        // The positive button asks the view model to navigate to the deeplink for
                        // setting up a location name, then sets the failed result and dismisses;
                        // the other paths sign out first.
                        this@SelectLocationActionSheet.createDialogOnFragment(
                            title = String.format(
                                getString(R.string.sign_in_no_valid_location_dialog_title),
                                productName,
                            ),
                            message = String.format(
                                getString(R.string.sign_in_no_valid_location_dialog_description),
                                productName,
                            ),
                            positiveButtonRes = R.string.open_create_new_location_action,
                            negativeButtonRes = R.string.cancel_action,
                            onPositiveButtonClick = {
                                viewModel.navigate(
                                    NavigationDestination.DeeplinkDestination(getString(R.string.deeplink_to_setupLocationNameFragment))
                                )
                                setNavigationResult("incorrect_profile_type", "sign_in_failed")
                                dismiss()
                            },
                            onNegativeButtonClick = ::returnToSignInFailed,
                            onCancelListener = ::returnToSignInFailed,
                        )
                    }

                    else -> Unit
                }
            }
        }
        // Runs after the observers are set up and puts the adapter into the same root layout whose
        // visibility the view state controls.
        addActionItems(listOf(SelectableVerticalList(adapter)))
    }

    // Signs out, reports the failed sign-in to the caller and closes the sheet.
    private fun returnToSignInFailed() {
        // Any sign-out error is passed to the view model's notifyError; the next two lines are
        // reached without checking whether sign-out succeeded.
        viewModel.run { useCaseExecutor.execute(signOutUseCase, onError = ::notifyError) }
        setNavigationResult("incorrect_profile_type", "sign_in_failed")
        dismiss()
    }

    /**
     * Each item is wrapped in a full-width ActionSheetItem and appended to the root layout in list
     * order; here the list holds one item.
     */
    override fun addActionItems(itemTypes: List<ActionItem>) {
        itemTypes.forEach { item ->
            val parent: ViewGroup = requireView().findViewById<LinearLayout>(R.id.action_sheet_root_view)
            val actionSheetItem = ActionSheetItem(requireContext())
            actionSheetItem.fillWidth()
            actionSheetItem.type = item
            parent.addView(actionSheetItem)
        }
    }

}

/*
 * Renders the locations screen from each LocationsState and sends user actions back to
 * LocationsViewModel. Every state update toggles the loading UI, refills the injected adapter with
 * the other locations, rebinds the current-location card and rewires its click callbacks.
 * onDialogCommand turns a rename command into an input dialog and a delete command into a
 * confirmation dialog. onViewCreated registers the navigation results that carry rename and delete
 * requests and passes them to the view model's notify as dialog commands. Closing through the app
 * bar or back press is blocked with a warning while the state has pending changes.
 */
package com.galdenix.residential.ui.location.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import contract.DialogCommand
import app.valranor.contract.ViewState
import app.common.destination.DestinationMapper
import app.onboarding.navigation4.MenuAction
import app.ui.dialog.InputDialog
import app.ui.location.LocationsObserver
import app.ui.view2.visibleIf as setVisibleIf
import com.galdenix.common.presentation.viewmodel.NotificationState
import com.galdenix.common.ui.contract.extension.getNavigationStringResult
import com.galdenix.common.ui.contract.extension.getSingleNavigationResult
import com.galdenix.common.ui.core.dialog.MaterialStaticDialog
import com.galdenix.common.ui.core.extensions.addOnBackPressedCallback
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.residential.presentation.location.LocationDialogCommand
import com.galdenix.residential.presentation.location.LocationsViewModel
import com.galdenix.residential.ui.location.adapter.LocationsAdapter
import com.galdenix.residential.ui.location.model.RenameLocationActionResult
import com.galdenix.residential.ui.location.widgets.LocationCardView
import com.galdenix.residential.ui.location.widgets.SetupNewLocationCardView
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import location.mapping.LocationMembershipMapper
import locationsstate.LocationsState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class LocationsFragment : Hilt_LocationsFragment<LocationsState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    override val layoutId: Int = R.layout.fragment_locations

    @Inject
    lateinit var locationsAdapter: LocationsAdapter

    @Inject
    lateinit var locationPresentationToUiMapper: LocationMembershipMapper

    override val viewModel: LocationsViewModel by viewModels()

    /**
     * Built lazily, so LocationsObserver gets this fragment the first time the observer is read
     * rather than while the fragment is being constructed.
     */
    override val notificationStateObserver: Observer<NotificationState> by lazy {
        LocationsObserver(this)
    }

    override fun onViewStateChanged(viewState: LocationsState) {
        viewState as LocationsState

        requireView().findViewById<ActionAppBar>(R.id.locations_app_bar).apply {
            setActionInLoadingState(viewState.isLoading)
            // The save button is hidden only once loading ends; while loading, its visibility is
            // left as it was.
            if (!viewState.isLoading) setSaveButtonVisible(false)
        }

        requireView().findViewById<View>(R.id.locations_container_view).setVisibleIf(!viewState.isLoading)

        requireView().findViewById<SetupNewLocationCardView>(R.id.locations_setup_new_location_card)
            .setVisibleIf(viewState.isSetupNewLocationVisible)

        viewState.locations.run {
            val locationEditable = viewState.isEditable
            // Each presentation location is mapped to a UI model for the adapter; the current
            // location is mapped separately below.
            val otherLocations = map { locationPresentationToUiMapper.map(it) }

            // The same injected adapter instance is assigned on every state, and setItems replaces
            // its contents rather than a new adapter being created.
            requireView().findViewById<RecyclerView>(R.id.locations_list_item).apply {
                adapter = locationsAdapter
            }
            locationsAdapter.apply {
                // The overflow menu appears on list items only when the state is editable.
                showOverflowMenu = locationEditable
                setItems(otherLocations)
                // The callbacks are reassigned on every state, so each click resolves against the
                // latest presentation list (this@run) to find the membership status.
                onLocationClicked = { locationId ->
                    // Throws if the clicked id is not among the rendered locations
                    viewModel.onLocationSelected(
                        locationId,
                        this@run.first { it.id == locationId }.membershipStatus
                    )
                }
                // Navigates to the location menu using the id, name and current-location flag that
                // the adapter passes back.
                onLocationOverflowClicked = { locationId, locationName, isCurrentLocation ->
                    viewModel.navigate(
                        MenuAction.LocationMenuAction(
                            locationId,
                            locationName,
                            isCurrentLocation
                        )
                    )
                }
            }

            val location = viewState.currentLocation
            val currentLocationUi = locationPresentationToUiMapper.map(location)
            requireView().findViewById<LocationCardView>(R.id.locations_current_location_card)
                .apply {
                    // The trailing lambda opens the location menu for this card's UI model, with
                    // the current-location flag fixed to true.
                    bind(
                        currentLocationUi,
                        locationEditable
                    ) {
                        viewModel.navigate(
                            MenuAction.LocationMenuAction(
                                currentLocationUi.id,
                                currentLocationUi.name,
                                true
                            )
                        )
                    }
                    // Selection uses the presentation model's id and membership status, not the
                    // mapped UI model.
                    onLocationClicked = {
                        viewModel.onLocationSelected(location.id, location.membershipStatus)
                    }
                }

            requireView().findViewById<TextView>(R.id.locations_other_locations_header)
                .setVisibleIf(viewState.isOtherLocationsHeaderVisible)
        }
    }

    override fun onDialogCommand(dialogCommand: ErrorState) {
        // Any ErrorState that is not a LocationDialogCommand makes this cast throw
        // ClassCastException.
        dialogCommand as LocationDialogCommand
        when (dialogCommand) {
            is LocationDialogCommand.RenameLocationDialogCommand -> {
                // The input field is pre-filled with the existing name, and the positive button
                // sends the entered text together with the command's location id.
                InputDialog(requireContext()).apply {
                    show(
                        R.string.edit_location_name_dialog_title,
                        R.string.save,
                        R.string.edit_location_name_dialog_cancel_text,
                        onPositiveButtonClick = { viewModel.onUpdateLocationName(dialogCommand.locationId, it) },
                        currentValue = dialogCommand.locationName
                    )
                }
            }
            is LocationDialogCommand.DeleteLocationDialogCommand -> {
                // The request code and the positive-result string identify this dialog's result,
                // and the tag names it in childFragmentManager.
                MaterialStaticDialog.newInstance(
                    requestCode = REQUEST_CODE_ON_LOCATION_DELETE_ACTION,
                    titleText = getString(R.string.locations_delete_location_dialog_title),
                    descriptionText = getString(R.string.locations_delete_location_dialog_subtitle),
                    cancelActionText = getString(R.string.cancel),
                    positiveActionText = getString(R.string.locations_delete_location_label),
                    dialogPositiveResult = POSITIVE_RESULT_ON_LOCATION_DELETE_ACTION
                ).apply {
                    // Only a result equal to POSITIVE_RESULT_ON_LOCATION_DELETE_ACTION deletes the
                    // location; cancel and any other result do nothing.
                    onButtonClick = { result ->
                        when (result) {
                            POSITIVE_RESULT_ON_LOCATION_DELETE_ACTION -> {
                                viewModel.onDeleteLocation(dialogCommand.locationId)
                            }
                        }
                    }
                }.show(childFragmentManager, TAG_ON_LOCATION_DELETE_ACTION)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping the setup card opens the general menu instead of a location-specific one.
        requireView().findViewById<SetupNewLocationCardView>(R.id.locations_setup_new_location_card).setOnClickListener {
            viewModel.navigate(MenuAction.ShowMenuAction)
        }
        requireView().findViewById<ActionAppBar>(R.id.locations_app_bar).apply {
            // The app bar's action and the back press share handleCloseAction, so both apply the
            // same pending-changes check.
            setOnActionListener(ActionBarListener(::handleCloseAction))
        }
        // A rename request arrives as a RenameLocationActionResult and is repackaged into a rename
        // dialog command with the same id and name.
        getSingleNavigationResult(KEY_RENAME_LOCATION_ACTION) { result: RenameLocationActionResult ->
            viewModel.notify(
                LocationDialogCommand.RenameLocationDialogCommand(
                    result.locationId,
                    result.locationName
                )
            )
        }
        // The delete result is a plain string, which is used as the location id of the delete
        // command.
        getNavigationStringResult(KEY_DELETE_LOCATION_ACTION) {
            viewModel.notify(LocationDialogCommand.DeleteLocationDialogCommand(it))
        }
        // Back presses run through handleCloseAction, so they are also held back while changes are
        // pending.
        addOnBackPressedCallback {
            handleCloseAction()
        }
    }

    /**
     * Reads currentViewState at call time; for example, with hasPendingChanges true the warning
     * text is shown and the screen stays, otherwise navigateBack runs.
     */
    private fun handleCloseAction() = with(viewModel) {
        val contentDescription = getString(R.string.locations_switch_location_warning)
        if (currentViewState().hasPendingChanges) {
            notifyNormal(message = contentDescription)
        } else {
            navigateBack()
        }
    }

    /**
     * These string keys tie navigation results and the delete dialog to their handlers; the
     * positive-result value is the one compared in onButtonClick.
     */
    companion object {
        private const val KEY_RENAME_LOCATION_ACTION = "rename_location_action"
        private const val KEY_DELETE_LOCATION_ACTION = "delete_location_action"
        private const val REQUEST_CODE_ON_LOCATION_DELETE_ACTION = "on_location_delete_action_request_code"
        private const val POSITIVE_RESULT_ON_LOCATION_DELETE_ACTION = "on_location_delete_action_positive_result"
        private const val TAG_ON_LOCATION_DELETE_ACTION = "on_location_delete_action_tag"
    }

}

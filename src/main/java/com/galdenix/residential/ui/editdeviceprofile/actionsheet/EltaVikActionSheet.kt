/*
 * Lets the user view and change a person's app access level from an action sheet. On creation it
 * asks the view model for the person named in the navigation arguments. It then observes the view
 * state to toggle the loading indicator, mark the current level and wire both option rows. It also
 * observes navigation commands and routes them through the destination mapper. The sheet's content
 * is replaced with a single custom layout that holds the two permission options.
 */
package com.galdenix.residential.ui.editdeviceprofile.actionsheet

import app.household.presentation.AppAccess
import analytics.AnalyticsReporter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import personprofile.access.AccessLevel
import com.galdenix.common.ui.core.widgets.actionsheet.item.itemtype.CustomLayout
import com.galdenix.residential.presentation.editdeviceprofile.EltaVikPermissionViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.destinations4.EditDeviceProfileDestinationMapper
import javax.inject.Inject
import app.personprofile.mapping.PersonProfileStatusUiToPresentationMapper
import app.eltavik.EltaVikActionSheetArgs
import androidx.navigation.fragment.findNavController
import app.common.destination.navigateSafely
import app.ui.view2.visibleIf as setVisibleIf
import app.ui.view2.visible

@AndroidEntryPoint
class EltaVikActionSheet : Hilt_EltaVikActionSheet() {

    @Inject
    lateinit var navigator: AnalyticsReporter

    @Inject
    lateinit var destinationMapper: EditDeviceProfileDestinationMapper

    @Inject
    lateinit var appAccessPermissionUiToPresentationMapper: PersonProfileStatusUiToPresentationMapper

    /**
     * Overrides the base sheet's view model so the shared action sheet machinery works with this
     * permission view model.
     */
    override val viewModel: EltaVikPermissionViewModel by viewModels()
    private val navArgs by navArgs<EltaVikActionSheetArgs>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the observers are attached; the LiveData observers still receive the latest
        // state once the lifecycle is started.
        viewModel.fetchPersonDetails(personId = navArgs.personId)
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            requireView().findViewById<View>(R.id.app_access_loading_indicator)
                .setVisibleIf(viewState.isDataLoading)

            val accessType = viewState.accessType
            // Admin and Owner both count as full access; any other access type marks the read-only
            // option instead.
            updateAccessCheckButtons(accessType is AppAccess.Admin || accessType is AppAccess.Owner)

            // The click listeners are set again on every state emission, which replaces the
            // previous listener on the same view.
            requireView().findViewById<View>(R.id.app_access_full_permission_layout)
                .setOnClickListener {
                    submitPermission(AccessLevel.FullAccess())
                }
            requireView().findViewById<View>(R.id.app_access_ready_only_permission_layout)
                .setOnClickListener {
                    submitPermission(AccessLevel.ReadOnly())
                }
        }
        // Each presentation destination is mapped to a navigation destination, and the literal
        // string is passed to navigateSafely together with the controller.
        viewModel.navigationCommands.observe(viewLifecycleOwner) { presentationDestination ->
            navigateSafely(
                destinationMapper.map(presentationDestination),
                "EltaVikActionSheet",
                findNavController()
            )
        }
        // Clears any existing items first, so the sheet shows only the permission layout.
        clearActionItems()
        addActionItems(listOf(CustomLayout(R.layout.action_sheet_app_access_permission)))
        requireView().findViewById<View>(R.id.action_sheet_handle).visible()
    }

    fun submitPermission(accessLevel: AccessLevel) {
        // Shows the indicator right away, before the view model sends a loading state, so the tap
        // has visible feedback.
        requireView().findViewById<View>(R.id.app_access_loading_indicator)
            .setVisibleIf(true)
        // The navigateAway argument is passed through to decide whether the view model should
        // navigate after saving.
        viewModel.onSelectedItem(
            personId = navArgs.personId,
            permission = appAccessPermissionUiToPresentationMapper.map(accessLevel),
            shouldNavigateToSave = navArgs.navigateAway
        )
    }

    /**
     * The lookup runs on first access and the result is cached, so later calls reuse the same
     * view.
     */
    private val fullAppAccessCheckButton by lazy {
        requireView().findViewById<View>(R.id.item_app_access_full_permission_selection_image)
    }

    private val readOnlyAppAccessCheckButton by lazy {
        requireView().findViewById<View>(R.id.item_app_access_read_only_permission_selection_image)
    }

    /**
     * Exactly one of the two check marks is visible: for true only the full-access mark, for false
     * only the read-only mark.
     */
    fun updateAccessCheckButtons(isFullAccess: Boolean) {
        fullAppAccessCheckButton.setVisibleIf(isFullAccess)
        readOnlyAppAccessCheckButton.setVisibleIf(!isFullAccess)
    }
}

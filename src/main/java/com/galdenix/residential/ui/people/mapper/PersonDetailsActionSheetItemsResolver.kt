/*
 * Turns a person's presentation model into an ordered list of action sheet rows, choosing which
 * rows appear from the person's app access type and from caller flags. resolve maps the model once
 * through PersonListItemMapper, then passes the snapshot's fields to private row builders. Each
 * builder wraps the caller's click lambda so that the lambda runs first and a MoreOptionsSheet tap
 * event is tracked after it. Optional rows are built eagerly, set to null with takeIf, and removed
 * by mapNotNull before the list is returned. Edit and navigation clicks go to the
 * PersonDetailsActionsViewModel, while removal clicks call lambdas supplied by the caller.
 */
package com.galdenix.residential.ui.people.mapper

import app.actionsheet.items.ActionItem
import app.actionsheet.items.Divider as DividerItem
import app.actionsheet.items.IconLabelAndValueItem
import actionsheet.IconTextActionItem
import app.actionsheet.items.IconTextItem
import analytics.AnalyticsReporter
import com.galdenix.residential.presentation.people.EditPersonDestination
import com.galdenix.residential.presentation.people.PersonDetailsActionsViewModel
import com.plumewifi.plume.R
import android.content.res.Resources
import devices.RetrievedPersonSnapshot
import app.analytics.events.PersonDetailsEvent
import app.household.presentation.AppAccess
import app.household.presentation.PersonSnapshotPresentationModel
import app.residential.mapper.PersonListItemMapper

/**
 * Builds the action sheet rows for a person's details screen. Every row reports a
 * MoreOptionsSheet analytics event after running its own click action.
 */
class PersonDetailsActionSheetItemsResolver(
    private val resources: Resources,
    private val personPresentationToPersonSnapshotUiMapper: PersonListItemMapper,
    private val analyticsReporter: AnalyticsReporter
) {
    /**
     * Returns the rows for one person, with visibility set by the caller's flags. showShareAccess
     * is read only in the DataUsageUnknown branch. The remove-sign-in-access row and its flag
     * appear only for Admin and ReadOnly. The two show*Divider flags become the highlighted value
     * of the removal rows and do not add DividerItem rows themselves.
     */
    fun resolve(
        person: PersonSnapshotPresentationModel,
        showShareAccess: Boolean,
        showPersonProfile: Boolean,
        viewModel: PersonDetailsActionsViewModel,
        showRemovePersonDivider: Boolean,
        showRemoveSignInAccessDivider: Boolean,
        removePersonAction: () -> Unit,
        removeSignInAccessAction: () -> Unit
    ): List<ActionItem> {
        // The cast throws ClassCastException if the mapper returns any other snapshot type, so
        // resolve only works when the mapper yields a RetrievedPersonSnapshot for this model.
        val personSnapshot = personPresentationToPersonSnapshotUiMapper.map(person) as RetrievedPersonSnapshot
        // Each branch lists rows in display order. All branches start with the same rows (personal
        // info, devices assigned, and the optional person profile) and differ only in what follows
        // them.
        return when (person.accessType) {
            // Admin and ReadOnly also get the app permission row, a divider, remove sign-in access
            // and remove person. With showPersonProfile false, the profile row becomes null and is
            // dropped, which leaves six rows instead of seven.
            AppAccess.Admin, AppAccess.ReadOnly ->
                listOf(
                    renderProfileInfoAccess(personSnapshot) {
                        viewModel.editPersonalInfo(personSnapshot.personId)
                    },
                    renderDevicesAssignedAccess(personSnapshot.assignedDevicesCount) {
                        viewModel.editAssignedDevices(personSnapshot.personId)
                    },
                    renderPersonProfileAccess(personSnapshot.profileType) {
                        viewModel.editDeviceProfile(personSnapshot.personId)
                    }.takeIf { showPersonProfile },
                    IconLabelAndValueItem(
                        label = resources.getString(R.string.person_details_action_sheet_app_title),
                        value = personSnapshot.accessTypeLabel,
                        leftIconId = R.drawable.ic_content_access,
                    ) {
                        // Unlike the editing rows, this row navigates through the view model
                        // directly instead of calling an edit method, passing the person id to the
                        // EltaVikPermission destination. Its value is the snapshot's
                        // accessTypeLabel.
                        viewModel.navigate(EditPersonDestination.EltaVikPermission((personSnapshot.personId)))
                        analyticsReporter.track(
                            PersonDetailsEvent.PersonDetailsTapEvent.MoreOptionsSheet(
                                PersonDetailsEvent.PersonDetailsTapEvent.MoreOptionsSheet.MoreOptionsSheetAction.AppPermissionItem
                            )
                        )
                    },
                    DividerItem(R.layout.view_action_sheet_item_divider),
                    IconTextItem(
                        iconResId = R.drawable.ic_ui_dismiss,
                        label = resources.getString(R.string.person_details_action_sheet_title_remove_siginin_access),
                        highlighted = showRemoveSignInAccessDivider,
                        onItemClicked = {
                            removeSignInAccessAction()
                            analyticsReporter.track(
                                PersonDetailsEvent.PersonDetailsTapEvent.MoreOptionsSheet(
                                    PersonDetailsEvent.PersonDetailsTapEvent.MoreOptionsSheet.MoreOptionsSheetAction.RemoveAccessItem
                                )
                            )
                        }
                    ),
                    renderRemovePerson(showDivider = showRemovePersonDivider) {
                        removePersonAction()

                    },
                ).mapNotNull { it }

            // Owner gets only the editing rows, with no removal, access or divider rows. With
            // showPersonProfile false, this list has two rows.
            AppAccess.Owner -> listOf(
                renderProfileInfoAccess(personSnapshot) {
                    viewModel.editPersonalInfo(personSnapshot.personId)
                },
                renderDevicesAssignedAccess(personSnapshot.assignedDevicesCount) {
                    viewModel.editAssignedDevices(personSnapshot.personId)
                },
                renderPersonProfileAccess(personSnapshot.profileType) {
                    viewModel.editDeviceProfile(personSnapshot.personId)
                }.takeIf { showPersonProfile },
            ).mapNotNull { it }
            AppAccess.DataUsageUnknown -> {
                // With showShareAccess, a share-access row and an unconditional divider are
                // inserted before remove person. The divider after the profile row is tied to
                // showPersonProfile, so hiding the profile also removes that divider.
                if (showShareAccess) {
                    listOf(
                        renderProfileInfoAccess(personSnapshot) {
                            viewModel.editPersonalInfo(personSnapshot.personId)
                        },
                        renderDevicesAssignedAccess(personSnapshot.assignedDevicesCount) {
                            viewModel.editAssignedDevices(personSnapshot.personId)
                        },
                        renderPersonProfileAccess(
                            personSnapshot.profileType
                        ) {
                            viewModel.editDeviceProfile(personSnapshot.personId)
                        }.takeIf { showPersonProfile },
                        DividerItem(R.layout.view_action_sheet_item_divider).takeIf { showPersonProfile },
                        IconTextActionItem(
                            iconRes = R.drawable.ic_person_email,
                            primaryText = resources.getString(R.string.person_details_action_sheet_title_share_homepass_app_access),
                            onItemClicked = {
                                viewModel.navigate(
                                    EditPersonDestination.InvitePersonConfirmEmailDestination(
                                        personSnapshot.personId
                                    )
                                )
                                analyticsReporter.track(
                                    PersonDetailsEvent.PersonDetailsTapEvent.MoreOptionsSheet(
                                        PersonDetailsEvent.PersonDetailsTapEvent.MoreOptionsSheet.MoreOptionsSheetAction.ShareAccessItem
                                    )
                                )
                            }
                        ),
                        DividerItem(R.layout.view_action_sheet_item_divider),
                        renderRemovePerson(showDivider = showRemovePersonDivider) {
                            removePersonAction()

                        },
                    ).mapNotNull { it }
                } else {
                    // Without share access, the list holds the editing rows, the profile-bound
                    // divider and remove person: five rows with showPersonProfile true, three
                    // without.
                    listOf(
                        renderProfileInfoAccess(personSnapshot) {
                            viewModel.editPersonalInfo(personSnapshot.personId)
                        },
                        renderDevicesAssignedAccess(personSnapshot.assignedDevicesCount) {
                            viewModel.editAssignedDevices(personSnapshot.personId)
                        },
                        renderPersonProfileAccess(
                            personSnapshot.profileType
                        ) {
                            viewModel.editDeviceProfile(personSnapshot.personId)
                        }.takeIf { showPersonProfile },
                        DividerItem(R.layout.view_action_sheet_item_divider).takeIf { showPersonProfile },
                        renderRemovePerson(showDivider = showRemovePersonDivider) {
                            removePersonAction()

                        },
                    ).mapNotNull { it }
                }
            }
        }
    }


    /**
     * The personal info value is the person's name, followed by a comma, a space and the email
     * only when emailAvailable is true. When emailAvailable is false, the email field is not read.
     */
    private fun renderProfileInfoAccess(
        personSnapshot: RetrievedPersonSnapshot,
        onClick: () -> Unit
    ) =
        IconLabelAndValueItem(
            label = resources.getString(R.string.person_details_action_sheet_personal_info_title),
            value = "${personSnapshot.personName}${if (personSnapshot.emailAvailable) ", ${personSnapshot.email}" else ""}",
            leftIconId = R.drawable.ic_person_profile,
        ) {
            // The caller's action runs before the tap event is tracked, so an exception thrown by
            // onClick stops the event from being sent. The other row builders use the same order.
            onClick()
            analyticsReporter.track(
                PersonDetailsEvent.PersonDetailsTapEvent.MoreOptionsSheet(
                    PersonDetailsEvent.PersonDetailsTapEvent.MoreOptionsSheet.MoreOptionsSheetAction.PersonalInfoItem
                )
            )
        }

    /**
     * For the devices row value, a count of 0 uses a dedicated string instead of the plural
     * resource. Any other count, for example 3, calls getQuantityString with 3 as both the plural
     * selector and the format argument.
     */
    private fun renderDevicesAssignedAccess(assignedDevicesCount: Int, onClick: () -> Unit) =
        IconLabelAndValueItem(
            label = resources.getString(R.string.person_details_action_sheet_devices_assigned_title),
            value = if (assignedDevicesCount == 0) {
                resources.getString(R.string.person_details_action_sheet_zero_devices_assigned_text)
            } else {
                resources.getQuantityString(
                    R.plurals.person_details_action_sheet_devices_assigned_text,
                    assignedDevicesCount,
                    assignedDevicesCount
                )
            },
            leftIconId = R.drawable.ic_device,
        ) {
            onClick()
            analyticsReporter.track(
                PersonDetailsEvent.PersonDetailsTapEvent.MoreOptionsSheet(
                    PersonDetailsEvent.PersonDetailsTapEvent.MoreOptionsSheet.MoreOptionsSheetAction.DevicesAssignedItem
                )
            )
        }

    /**
     * The profile row shows the profileType string unchanged as its value and reports the
     * PersonProfileItem action after the click.
     */
    private fun renderPersonProfileAccess(profileType: String, onClick: () -> Unit) =
        IconLabelAndValueItem(
            label = resources.getString(R.string.person_details_action_sheet_person_profile_title),
            value = profileType,
            leftIconId = R.drawable.ic_human,
        ) {
            onClick()
            analyticsReporter.track(
                PersonDetailsEvent.PersonDetailsTapEvent.MoreOptionsSheet(
                    PersonDetailsEvent.PersonDetailsTapEvent.MoreOptionsSheet.MoreOptionsSheetAction.PersonProfileItem
                )
            )
        }

    /**
     * The showDivider argument only sets highlighted on the IconTextItem, and no divider row is
     * added here. This builder is used by every branch except Owner.
     */
    private fun renderRemovePerson(
        showDivider: Boolean,
        onClick: () -> Unit
    ) = IconTextItem(
        iconResId = R.drawable.ic_ui_dismiss,
        label = resources.getString(R.string.person_details_action_sheet_title_remove_person),
        highlighted = showDivider,
        onItemClicked = {
        onClick()
        analyticsReporter.track(
            PersonDetailsEvent.PersonDetailsTapEvent.MoreOptionsSheet(
                PersonDetailsEvent.PersonDetailsTapEvent.MoreOptionsSheet.MoreOptionsSheetAction.RemovePersonItem
            )
        )
    })
}

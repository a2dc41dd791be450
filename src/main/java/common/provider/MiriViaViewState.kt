/*
 * Immutable view state for a person, an assigned primary device MAC, the assignable devices and
 * three flags. Every field defaults to empty or false, so the no-argument instance is blank.
 */
package common.provider

import app.valranor.contract.ViewState
import assignable.presentation.PrimaryAssignableDevicePresentationModel

data class MiriViaViewState(
    val personName: String = "",
    val personImageUrl: String = "",
    val assignedPrimaryDeviceMacAddress: String = "",
    val assignableDevices: Collection<PrimaryAssignableDevicePresentationModel> = emptyList(),
    val isConfirmActionEnabled: Boolean = false,
    val isDescriptionVisible: Boolean = false,
    val isDataLoading: Boolean = false,
) : ViewState

/*
 * State for the person app access screen. It starts loading, with access set to DataUsageUnknown.
 */
package app.editprofile

import app.valranor.contract.ViewState
import app.household.presentation.AppAccess

data class EditPersonAppAccessViewState(
    val accessType: AppAccess = AppAccess.DataUsageUnknown,
    val isDataLoading: Boolean = true,
): ViewState

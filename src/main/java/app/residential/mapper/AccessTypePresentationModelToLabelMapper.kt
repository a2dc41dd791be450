package app.residential.mapper

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.household.presentation.AppAccess
import com.plumewifi.plume.R

/** Resolves a person's app access to the label the person's action sheet shows under "App access". */
class AccessTypePresentationModelToLabelMapper(
    private val resources: Resources
) : UiMapper<AppAccess, String>() {

    override fun mapInput(input: AppAccess): String = when (input) {
        AppAccess.Admin, AppAccess.Owner -> resources.getString(R.string.person_details_action_sheet_full_access)
        AppAccess.ReadOnly -> resources.getString(R.string.person_details_action_sheet_read_only)
        AppAccess.DataUsageUnknown -> ""
    }
}

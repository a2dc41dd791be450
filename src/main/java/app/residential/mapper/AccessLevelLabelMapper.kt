/*
 * Turns an access level into the label for the person details action sheet. Admin and Owner share
 * the full-access string, and ReadOnly has its own string.
 */
package app.residential.mapper

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.household.presentation.AppAccess
import com.plumewifi.plume.R

class AccessLevelLabelMapper(private val resources: Resources) :
    UiMapper<AppAccess, String>() {

    override fun mapInput(input: AppAccess): String {
        return when (input) {
            // This case returns a blank label without looking up any resource.
            AppAccess.DataUsageUnknown -> ""
            AppAccess.Admin, AppAccess.Owner -> resources.getString(R.string.person_details_action_sheet_full_access)
            AppAccess.ReadOnly -> resources.getString(R.string.person_details_action_sheet_read_only)
        }
    }
}

/*
 * Handles notification states for the person details sheet according to their key. A
 * missing-person key shows a banner with a fixed localized error message. A removal key sets a
 * navigation result and closes the sheet. Any other state is shown as a banner exactly as it
 * arrived. requireContext throws when the sheet is not attached to a context, so this observer
 * relies on receiving states only while the sheet is attached.
 */
package people.navigation2

import android.content.Context
import androidx.lifecycle.Observer
import com.galdenix.common.presentation.viewmodel.NotificationState
import com.galdenix.common.ui.contract.extension.setNavigationResult
import com.galdenix.residential.ui.people.actionsheet.PersonDetailsActionSheet
import com.plumewifi.plume.R
import app.notification.banner.NotificationBannerShower

class PersonDetailsStateObserver(private val sheet: PersonDetailsActionSheet) :
    Observer<NotificationState> {
    override fun onChanged(value: NotificationState) {
        when (value.key) {
            "person.does.not.exist.key" -> {
                val context: Context = sheet.requireContext()
                val message =
                    NotificationState.NotificationMessage(sheet.getString(R.string.person_detail_person_not_found_error))
                NotificationBannerShower.showNotificationBanner(context, message)
            }
            "person.removed" -> {
                // The result is set before dismiss, so it is already in place when the sheet
                // closes.
                sheet.setNavigationResult("PersonDetailsActionSheet-PersonRemoved",
                    "PersonDetailsActionSheet-PersonRemoved")
                sheet.dismiss()
            }
            else -> {
                val context: Context = sheet.requireContext()
                // The state's own message is shown here, unlike the missing-person case, which
                // replaces it with a string resource.
                NotificationBannerShower.showNotificationBanner(context, value)
            }
        }
    }
}

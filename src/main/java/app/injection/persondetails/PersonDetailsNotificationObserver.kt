/*
 * Shows each notification state change on the person details screen as a banner in the fragment's
 * context. One message key is replaced by a localized "person not found" text before display.
 * Every other state goes to the banner unchanged.
 */
package app.injection.persondetails

import androidx.lifecycle.Observer
import app.notification.banner.NotificationBannerShower
import com.galdenix.common.presentation.viewmodel.NotificationState
import com.galdenix.residential.ui.persondetails.view.PersonDetailsFragment
import com.plumewifi.plume.R

class PersonDetailsNotificationObserver(
    val personDetailsFragment: PersonDetailsFragment,
) : Observer<NotificationState> {
    override fun onChanged(notificationState: NotificationState) {
        val message = notificationState.messageKey()
        // Only an exact match of this key is rewritten; any other key, including a null one, takes
        // the else branch.
        if ("person.does.not.exist.key" == message) {
            // The fragment must be attached when this runs, since requireContext throws otherwise
            // and getString also needs a context.
            NotificationBannerShower.showNotificationBanner(
                personDetailsFragment.requireContext(),
                NotificationState.NotificationMessage(personDetailsFragment.getString(R.string.person_detail_person_not_found_error))
            )
        } else {
            NotificationBannerShower.showNotificationBanner(
                personDetailsFragment.requireContext(),
                notificationState
            )
        }
    }
}

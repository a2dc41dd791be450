/*
 * Observes notification state for the locations screen and shows each change as a banner in the
 * fragment's context. The key for a location that does not exist is replaced by a localized
 * not-found message. Every other state is shown as received.
 */
package app.ui.location

import androidx.lifecycle.Observer
import app.notification.banner.NotificationBannerShower
import com.galdenix.common.presentation.viewmodel.NotificationState
import com.galdenix.residential.ui.location.view.LocationsFragment
import com.plumewifi.plume.R

class LocationsObserver(private val fragment: LocationsFragment): Observer<NotificationState> {
    override fun onChanged(notificationState: NotificationState) {
        // Keys are matched as exact strings. Any other key falls to the else branch and is shown
        // unchanged.
        when (notificationState.key) {
            "location.does.not.exist.key" -> NotificationBannerShower.showNotificationBanner(
                fragment.requireContext(),
                NotificationState.NotificationMessage(
                    fragment.getString(R.string.locations_location_not_found_error)
                )
            )
            else -> NotificationBannerShower.showNotificationBanner(fragment.requireContext(), notificationState)
        }
    }
}

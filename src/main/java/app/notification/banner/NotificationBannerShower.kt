/*
 * Picks a banner class from the state's type and shows it at once; show is a second name for the
 * same call.
 */
package app.notification.banner

import android.content.Context
import com.galdenix.common.presentation.viewmodel.NotificationState
import com.galdenix.common.ui.core.widgets.NotificationBanner

/** Shows a view model's [NotificationState] as the matching bottom banner. */
object NotificationBannerShower {

    /**
     * JvmStatic lets Java code call this on the class without going through INSTANCE.
     */
    @JvmStatic
    fun showNotificationBanner(context: Context, notificationState: NotificationState) {
        // Success, Neutral and Progress get their own banners, and every other state falls to the
        // error banner.
        val banner = when (notificationState) {
            is NotificationState.Success -> NotificationBanner.SuccessBanner(context, notificationState.message)
            is NotificationState.Neutral -> NotificationBanner.NeutralBanner(context, notificationState.message)
            is NotificationState.Progress -> NotificationBanner.ProgressBanner(context, notificationState.message)
            else -> NotificationBanner.ErrorBanner(context, notificationState.message)
        }
        // Each call builds and shows a new banner.
        banner.show()
    }

    @JvmStatic
    fun show(context: Context, notificationState: NotificationState) =
        showNotificationBanner(context, notificationState)
}

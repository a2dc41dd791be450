/*
 * Supplies the bottom bar's offline message, choosing between two strings based on whether the
 * node has a channel.
 */
package app.ui.listeners3

import android.content.res.Resources
import com.galdenix.common.ui.widget.bottomnotification.BottomNotificationBar
import com.plumewifi.plume.R

class OfflineNotificationBar(
    private val resources: Resources
) : BottomNotificationBar() {

    /**
     * Defaults to true, which selects the general offline message until a caller changes it.
     */
    var hasNodeChannel: Boolean = true

    override fun getMessage(): String {
        return if (hasNodeChannel) {
            resources.getString(R.string.bottom_notification_network_offline_message)
        } else {
            resources.getString(R.string.bottom_notification_wth_all_channel_disable_offline_message)
        }
    }
}

package com.galdenix.residential.ui.main

import com.galdenix.common.ui.widget.bottomnotification.BottomNotificationBar

/**
 * Stateless singleton function that dismisses whichever BottomNotificationBar it is given and
 * holds no reference to any bar itself.
 */
object ServerErrorBarDismissal : (BottomNotificationBar) -> Unit {
    override fun invoke(notificationBar: BottomNotificationBar) {
        notificationBar.dismiss()
    }
}

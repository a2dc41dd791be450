/*
 * A notification bar with caller-supplied text whose click listener receives the bar itself.
 */
package com.galdenix.common.ui.widget.bottomnotification

import android.view.View

class NetworkSpeedCompletedNotificationBar(private val msg: String) : BottomNotificationBar() {
    override fun getMessage(): String = msg

    fun show(view: View, anchorView: View, onClickedListener: (BottomNotificationBar) -> Unit) {
        // Passing this lets the listener dismiss the bar; the close button uses the default no-op
        // callback.
        showSnackBar(view, anchorView, { onClickedListener(this) })
    }

}

/*
 * A base class that shows a message as an indefinite, restyled Snackbar whose action button acts
 * as a close icon. Subclasses supply the text through getMessage(). showSnackBar builds the
 * Snackbar, stores it in the shared field and shows it, and dismiss() later closes that stored
 * instance.
 */
package com.galdenix.common.ui.widget.bottomnotification

import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.plumewifi.plume.R
import app.ui.view2.visible

abstract class BottomNotificationBar {

    /**
     * Holds the most recently built Snackbar; showSnackBar overwrites it on each call, so
     * dismiss() targets only the latest one.
     */
    lateinit var snackbar: Snackbar

    fun dismiss() {
        // The initialization check lets dismiss() be called before any showSnackBar call without
        // throwing.
        if (::snackbar.isInitialized && snackbar.isShown) {
            snackbar.dismiss()
        }
    }

    fun showSnackBar(
        view: View,
        anchorView: View,
        onClicked: () -> Unit,
        onDismissedClicked: () -> Unit = {}
    ) {
        // LENGTH_INDEFINITE keeps the bar on screen until it is dismissed.
        snackbar = Snackbar.make(view, getMessage(), Snackbar.LENGTH_INDEFINITE)
        // Anchoring is applied only when a separate anchor view is given.
        if (view != anchorView) {
            snackbar.setAnchorView(anchorView)
        }
        snackbar.view.apply {
            // The snackbar's action button is reused as a close button
            findViewById<MaterialButton>(R.id.snackbar_action).apply {
                visible()
                icon = ResourcesCompat.getDrawable(resources, R.drawable.ic_clear_x, context.theme)
                setIconTintResource(R.color.still_200)
                setOnClickListener {
                    onDismissedClicked.invoke()
                    // The qualified call uses this class's guarded dismiss() rather than a View
                    // method.
                    this@BottomNotificationBar.dismiss()
                }
            }
            setBackgroundResource(R.drawable.bottom_notification_background)
            // Throws ClassCastException if the Snackbar view's layout params do not support
            // margins.
            val params = layoutParams as ViewGroup.MarginLayoutParams
            val margin = resources.getDimensionPixelSize(R.dimen.bottom_notification_margin)
            params.setMargins(margin, margin, margin, margin)
            setPadding(0, 0, 0, 0)
            setOnClickListener {
                onClicked.invoke()
            }
        }
        if (!snackbar.isShown) {
            snackbar.show()
        }
    }

    abstract fun getMessage(): String

}

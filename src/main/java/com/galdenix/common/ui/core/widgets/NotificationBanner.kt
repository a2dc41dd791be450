/*
 * Shows a message as a custom-view Toast near the bottom of the screen. show inflates the banner
 * layout, writes the message, lets the subclass restyle the icon, text color or progress bar
 * through styleView, then builds, shows and records the Toast. The subclasses differ only in that
 * styling step.
 */
package com.galdenix.common.ui.core.widgets

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.ui.view2.gone
import app.ui.view2.visible
import com.plumewifi.plume.R

abstract class NotificationBanner(
    val context: Context,
    private val message: String
) {

    /**
     * Set only by show and replaced on each call; an earlier Toast is not cancelled here.
     */
    var currentToast: Toast? = null
        private set

    fun show(notificationDuration: Duration = Duration.SHORT) {
        // Inflated without a parent, so layout attributes on the root of the banner layout are not
        // applied.
        val view: View = LayoutInflater.from(context).inflate(
            R.layout.bottom_notification_banner,
            null
        )
        view.findViewById<TextView>(R.id.bottom_notification_banner_text).text = message
        // Runs after the text is set and before the Toast is built, so a subclass styles the view
        // that is actually shown.
        styleView(view)
        val toast = Toast(context)
        // The x offset is 0 and the y offset comes from a dimension resource, lifting the banner
        // above the bottom edge.
        toast.setGravity(
            Gravity.BOTTOM,
            0,
            context.resources.getDimensionPixelSize(R.dimen.bottom_notification_banner_bottom_margin)
        )
        toast.duration = when (notificationDuration) {
            Duration.SHORT -> Toast.LENGTH_SHORT
            Duration.LONG -> Toast.LENGTH_LONG
        }
        toast.view = view
        toast.show()
        currentToast = toast
    }

    abstract fun styleView(view: View)

    class SuccessBanner(context: Context, message: String) : NotificationBanner(context, message) {
        override fun styleView(view: View) {
            view.findViewById<ImageView>(R.id.bottom_notification_banner_icon)
                .apply {
                    setImageResource(R.drawable.ic_green_checkmark)
                    visible()
                }
            view.findViewById<TextView>(R.id.bottom_notification_banner_text)
                .setTextColor(ContextCompat.getColor(context, R.color.good_shade002))
        }
    }

    class NeutralBanner(context: Context, message: String) : NotificationBanner(context, message) {
        override fun styleView(view: View) {
            view.findViewById<ImageView>(R.id.bottom_notification_banner_icon)
                .gone()
            view.findViewById<TextView>(R.id.bottom_notification_banner_text)
                .setTextColor(ContextCompat.getColor(context, R.color.still_800))
        }
    }

    /**
     * Only shows the progress bar; the icon and the text color stay as the layout defines them.
     */
    class ProgressBanner(context: Context, message: String) : NotificationBanner(context, message) {
        override fun styleView(view: View) {
            view.findViewById<ProgressBar>(
                R.id.bottom_notification_banner_progress_bar
            )
                .visibility = View.VISIBLE
        }
    }

    class ErrorBanner(context: Context, message: String) : NotificationBanner(context, message) {
        override fun styleView(view: View) {
            view.findViewById<ImageView>(R.id.bottom_notification_banner_icon)
                .apply {
                    setImageResource(R.drawable.ic_red_x_mark)
                    visible()
                }
            view.findViewById<TextView>(R.id.bottom_notification_banner_text)
                .setTextColor(ContextCompat.getColor(context, R.color.sore_shade001))
        }
    }

    /**
     * Mapped in show to Toast.LENGTH_LONG and Toast.LENGTH_SHORT; SHORT is the default.
     */
    enum class Duration {
        LONG, SHORT
    }
}

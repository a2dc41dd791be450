/*
 * Shows an internet-only Wi-Fi password row with an extra expiry label. It inflates its own
 * layout, hides the expiry label and device count while disabled, and reads its enabled state back
 * from the visibility of the disabled label rather than from a stored flag.
 */
package com.galdenix.residential.ui.settings.adapt.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import inflation.inflateView
import com.galdenix.wifi.ui.devicedetails.PasswordToggleView
import com.plumewifi.plume.R

class InternetOnlyWifiPasswordItemView(context: Context) : WifiPasswordItemView(context, null, 0) {

    override val passwordToggleView: PasswordToggleView by lazy { findViewById<PasswordToggleView>(R.id.password_toggle_view) }
    override val numberOfDevicesView: TextView by lazy { findViewById<TextView>(R.id.number_of_devices_text) }
    override val disabledView: TextView by lazy { findViewById<TextView>(R.id.disabled_label) }
    override val shareButton: ImageView by lazy { findViewById<ImageView>(R.id.share_password_image_button) }
    override val moreOptionsButton: ImageView by lazy { findViewById<ImageView>(R.id.more_options_image_button) }
    /**
     * Private because only this variant's layout has an expiry label.
     */
    private val expiresAtView: TextView by lazy { findViewById<TextView>(R.id.expires_at_text) }

    // Only updates the label; a null value shows the "never expires" text.
    var expiresAt: String? = ""
        set(expiresAt) {
            // The value is passed into the wifi_password_expires_x format string, so the label
            // always carries that prefix text, including in the null case.
            expiresAtView.text = context.getString(
                R.string.wifi_password_expires_x,
                expiresAt ?: context.getString(R.string.internet_only_password_auto_expiration_never)
            )
        }

    init {
        this.inflateView(R.layout.view_internet_only_wifi_password_item, true)
    }

    /**
     * The three views are set on every call, so switching between enabled and disabled in either
     * direction leaves no stale label showing.
     */
    override fun setEnabledPassword(enabled: Boolean) {
            disabledView.isVisible = !enabled
            numberOfDevicesView.isVisible = enabled
            expiresAtView.isGone = !enabled
        }

    /**
     * For example, after setEnabledPassword(false) the disabled label is visible, so this returns
     * false; it checks only that view's own visibility, not its parents'.
     */
    override val enabledPassword: Boolean
        get() {
            return !disabledView.isVisible
        }
}

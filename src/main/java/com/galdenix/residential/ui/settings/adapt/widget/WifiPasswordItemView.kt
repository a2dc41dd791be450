/*
 * Shared base for wifi password rows. Subclasses provide the concrete child views through the
 * abstract properties, and bindPassword fills them from a GuestNetworkOption.NetworkOption. The
 * three callback properties are where the owner receives clicks on the share icon, the
 * more-options icon and the whole row.
 */
package com.galdenix.residential.ui.settings.adapt.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.password.GuestNetworkOption
import com.galdenix.wifi.ui.devicedetails.PasswordToggleView
import com.plumewifi.plume.R

/**
 * Base implementation for a layout with wifi password common attributes.
 */
abstract class WifiPasswordItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defaultStyle: Int = 0,
) : ConstraintLayout(
    context,
    attrs,
    defaultStyle
) {
    /**
     * These are no-ops until the owner assigns them, and they are read when a click happens, so
     * reassigning them takes effect without rebinding.
     */
    var onSharedIconClicked: () -> Unit = {}
    var onMoreItemClicked: (id: Int) -> Unit = {}
    var onDevicesInUseItemClicked: (id: Int) -> Unit = {}

    fun bindPassword(
        networkSetupOption: GuestNetworkOption.NetworkOption,
        hasToShowPassword: Boolean,
        hasShareIcon: Boolean
    ) {
        val id: Int = networkSetupOption.id
        val devicesInUse: Int = networkSetupOption.devicesInUseCount
        shareButton.setOnClickListener { onSharedIconClicked.invoke() }
        moreOptionsButton.setOnClickListener { onMoreItemClicked.invoke(id) }
        // A row click is forwarded only when the count is nonzero: with 0 devices the tap is
        // ignored, and with 2 it calls onDevicesInUseItemClicked(id).
        setOnClickListener { if (devicesInUse != 0) onDevicesInUseItemClicked.invoke(id) }
        setPassword(networkSetupOption.password)
        shareButton.visibility = if (hasShareIcon) View.VISIBLE else View.GONE
        passwordToggleView.setShowing(hasToShowPassword)
        // setEnabledPassword is open, so a subclass override also runs at this point.
        setEnabledPassword(networkSetupOption.enabled)
        setDevicesInUseCount(networkSetupOption.devicesInUseCount)
    }

    fun setPassword(password: String) {
        passwordToggleView.password = password
    }

    abstract val disabledView: TextView

    /**
     * When enabled, the disabled label is gone and the device count is shown; when disabled, the
     * reverse.
     */
    open fun setEnabledPassword(enabled: Boolean) {
        disabledView.visibility = if (enabled) View.GONE else View.VISIBLE
        numberOfDevicesView.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    abstract val passwordToggleView: PasswordToggleView
    abstract val numberOfDevicesView: TextView
    abstract val moreOptionsButton: View
    abstract val shareButton: View

    fun setDevicesInUseCount(devicesCount: Int) {
        // For example, a count of 0 uses the fixed "no devices" string, while 5 selects the plural
        // form for 5 and formats 5 into it.
        numberOfDevicesView.text = if (devicesCount == 0) {
            resources.getString(R.string.wifi_password_no_devices)
        } else {
            resources.getQuantityString(
                R.plurals.wifi_password_in_use_by_x_devices,
                devicesCount,
                devicesCount
            )
        }
    }

    val password: String = ""

    val devicesInUseCount: Int
        get() = 0

    /**
     * This defaults to false; GuestPasswordItemView overrides it to read the disabled label's
     * visibility.
     */
    open val enabledPassword: Boolean
        get() = false
}

/*
 * Renders one guest network entry. The base WifiPasswordItemView handles the password, share,
 * more-options and device-count views, and this class adds the guest name, an expiry line and a
 * list of that guest's devices. bind is the entry point: it runs the base bindPassword first, then
 * fills the name, expiry and devices, and finally rewires the edit and select-devices clicks. The
 * owner sets onEditClick and onSelectDevicesClick to receive the bound item. Whether the password
 * counts as enabled is read back from the disabled label's visibility rather than stored.
 */
package com.galdenix.residential.ui.settings.adapt.widget

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.password.DeviceUiModel
import app.password.GuestNetworkOption
import app.ui.view2.visibleIf as setVisibleIf
import inflation.inflateView
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.widget.item.ItemsListAdapter
import com.galdenix.wifi.ui.devicedetails.PasswordToggleView
import com.plumewifi.plume.R

class GuestPasswordItemView(
    context: Context,
    val deviceIconResourceIdProvider: DeviceIconResourceIdProvider
) : WifiPasswordItemView(context) {

    /**
     * These default to no-ops, so a click before the owner assigns a handler does nothing.
     */
    var onEditClick: (GuestNetworkOption.NetworkOption.Guest) -> Unit = {}
    var onSelectDevicesClick: (GuestNetworkOption.NetworkOption.Guest) -> Unit = {}

    override val passwordToggleView: PasswordToggleView by lazy {
        findViewById(R.id.wifi_password_item_password)
    }

    override val numberOfDevicesView: TextView by lazy {
        findViewById(R.id.wifi_password_item_number_of_devices)
    }

    override val shareButton: ImageView by lazy {
        findViewById(R.id.wifi_password_item_share_icon)
    }

    override val moreOptionsButton: ImageView by lazy {
        findViewById(R.id.wifi_password_item_three_dot_icon)
    }

    private val guestNameLabel: TextView by lazy {
        findViewById(R.id.guest_password_item_guest_name)
    }

    private val editButton: View by lazy {
        findViewById(R.id.guest_password_item_edit_icon)
    }

    private val guestDevicesListView: RecyclerView by lazy {
        findViewById(R.id.guest_password_item_guest_devices_list)
    }

    private val noDeviceSharedLabel: View by lazy {
        findViewById(R.id.guest_password_item_no_devices)
    }

    private val tapToSelectDevicesLabel: View by lazy {
        findViewById(R.id.guest_password_item_tap_to_select_devices)
    }

    private val expireTimeLabel: TextView by lazy {
        findViewById(R.id.guest_password_item_expires_at)
    }

    /**
     * This supplies the abstract view that the base setEnabledPassword toggles, and
     * enabledPassword reads its visibility.
     */
    override val disabledView: TextView by lazy {
        findViewById(R.id.guest_password_item_disabled_view)
    }

    /**
     * This is used in place of a null expiry time.
     */
    private val autoExpirationNeverTitle: String by lazy {
        context.getString(R.string.guest_wifi_auto_expire_time_never)
    }

    /**
     * The adapter is created on first access, which happens in init when it is attached to the
     * list.
     */
    private val adapter: ItemsListAdapter<DeviceUiModel> by lazy {
        ItemsListAdapter(GuestPasswordItemViewViewHolderFactory(this))
    }

    init {
        // The layout has to be inflated first, because guestDevicesListView is found inside it.
        this.inflateView(R.layout.view_guest_password_item, true)
        guestDevicesListView.adapter = adapter
    }

    fun bind(
        item: GuestNetworkOption.NetworkOption.Guest,
        hasToShowPassword: Boolean,
        hasShareIcon: Boolean
    ) {
        // bindPassword ends up calling the setEnabledPassword override below, so the expiry
        // label's visibility is also set here.
        bindPassword(item, hasToShowPassword, hasShareIcon)
        guestNameLabel.text = item.guestTitle
        setExpiresAt(item.expiresAt)
        setupDevices(item)
        setListeners(item)
    }

    /**
     * With zero devices, the list is hidden and both the "no devices" and "tap to select" labels
     * are shown. With three devices, the list is shown and both labels are hidden. The adapter is
     * refilled with a copy of the devices even when it is empty, so rows from a previous bind are
     * cleared.
     */
    private fun setupDevices(item: GuestNetworkOption.NetworkOption.Guest) {
        val isDevicesEmpty: Boolean = item.availableDevices.isEmpty()
        guestDevicesListView.setVisibleIf(!isDevicesEmpty)
        noDeviceSharedLabel.setVisibleIf(isDevicesEmpty)
        tapToSelectDevicesLabel.setVisibleIf(isDevicesEmpty)
        adapter.replaceItems(item.availableDevices.toList())
    }

    /**
     * Each listener captures this item, and rebinding replaces the listeners, so a click always
     * passes the most recently bound guest.
     */
    private fun setListeners(item: GuestNetworkOption.NetworkOption.Guest) {
        editButton.setOnClickListener { onEditClick.invoke(item) }
        tapToSelectDevicesLabel.setOnClickListener { onSelectDevicesClick.invoke(item) }
    }

    /**
     * For example, passing null formats the string with the "never" title instead of a time.
     */
    fun setExpiresAt(expiresAt: String?) {
        expireTimeLabel.text = context.getString(
            R.string.wifi_password_expires_x,
            expiresAt ?: autoExpirationNeverTitle
        )
    }

    /**
     * This is true exactly when the disabled label is not VISIBLE, for example after
     * setEnabledPassword(true).
     */
    override val enabledPassword: Boolean
        get() = disabledView.visibility != View.VISIBLE

    override fun setEnabledPassword(enabled: Boolean) {
        // super is called first so the disabled label and the device count are toggled, and then
        // the expiry line follows the same enabled flag.
        super.setEnabledPassword(enabled)
        expireTimeLabel.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    val expiresAt: String = ""

}

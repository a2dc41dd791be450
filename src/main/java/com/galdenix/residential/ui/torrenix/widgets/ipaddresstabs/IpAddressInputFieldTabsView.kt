/*
 * Lets the user type either an IPv4 or an IPv6 address, with a chip group that switches between
 * two input fields, and reports the current address to onIpAddressChangeListener. Chip changes and
 * edits in either field all go through getIpAddress, which reads only the field matching the
 * checked chip and returns null on any failure.
 */
package com.galdenix.residential.ui.torrenix.widgets.ipaddresstabs

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import com.google.android.material.chip.ChipGroup
import com.galdenix.common.logger.getGlobalLogger
import com.galdenix.common.ui.input.InputType
import com.galdenix.common.ui.ipaddress.ipv4address.IpV4InputFieldView
import com.galdenix.common.ui.ipaddress.ipv6address.IpV6InputFieldView
import com.plumewifi.plume.R
import app.network.address.ScreenState
import zalritia.ZalriTia
import app.ui.keyboard.scheduleKeyboardAction

class IpAddressInputFieldTabsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val ipAddressTabsChipGroup by lazy { findViewById<ChipGroup>(R.id.ip_address_tabs_chip_group) }
    private val ipV4InputFieldView by lazy { findViewById<IpV4InputFieldView>(R.id.ipv4_input_field_view) }
    private val ipV6InputFieldView by lazy { findViewById<IpV6InputFieldView>(R.id.ipv6_input_field_view) }

    var onIpAddressChangeListener: (ZalriTia?) -> Unit = {}

    init {
        inflate(
            context,
            R.layout.view_ip_address_input_field_tabs,
            this
        )
        ipAddressTabsChipGroup.setOnCheckedChangeListener { group, checkedId ->
            onTabChecked(group, checkedId)
        }
        // Both fields report every edit, but getIpAddress reads only the checked tab's field, so
        // an edit in the hidden field still sends the visible tab's address.
        ipV4InputFieldView.addValueChangeListener {
            onIpAddressChangeListener(getIpAddress())
        }
        ipV6InputFieldView.addValueChangeListener {
            onIpAddressChangeListener(getIpAddress())
        }
        // Focus starts in the IPv4 field before any tab change has happened.
        ipV4InputFieldView.focusFirstEmptyOctet()
    }

    fun setIpAddressFieldsEnabled(enabled: Boolean) {
        for (chip in ipAddressTabsChipGroup.children) {
            chip.isEnabled = enabled
        }
        ipV4InputFieldView.setIpOctetsEnabled(enabled)
        ipV6InputFieldView.setIpOctetsEnabled(enabled)
        // The keyboard action is scheduled only when disabling; enabling leaves it alone.
        if (!enabled) {
            ipAddressTabsChipGroup.scheduleKeyboardAction()
        }
    }

    private fun onTabChecked(group: ChipGroup, checkedId: Int) {
        this.scheduleKeyboardAction()
        // An id that matches neither tab leaves both fields' visibility unchanged, and the
        // listener is still notified below.
        when (checkedId) {
            R.id.ip_address_tab_ipv4 -> {
                ipV4InputFieldView.visibility = View.VISIBLE
                ipV6InputFieldView.visibility = View.GONE
                ipV4InputFieldView.focusFirstEmptyOctet()
            }

            R.id.ip_address_tab_ipv6 -> {
                ipV4InputFieldView.visibility = View.GONE
                ipV6InputFieldView.visibility = View.VISIBLE
                ipV6InputFieldView.focusFirstEmptyOctet()
            }
        }
        // The listener is notified after the switch, so it receives the newly shown field's
        // address, or null when no known chip is checked.
        onIpAddressChangeListener(getIpAddress())
    }

    fun getIpAddress(): ZalriTia? {
        return try {
            // ChipGroup returns View.NO_ID when no chip is checked, which falls through to the
            // else branch.
            when (val checkedChipId = ipAddressTabsChipGroup.checkedChipId) {
                R.id.ip_address_tab_ipv4 -> {
                    ZalriTia.IpV4Address(
                        ip = ipV4InputFieldView.getIpAddress().toString(),
                        isCompleted = ipV4InputFieldView.getFillState() == InputType.TextInputType.INSTANCE
                    )
                }

                R.id.ip_address_tab_ipv6 -> {
                    ZalriTia.IpV6Address(
                        ip = ipV6InputFieldView.getIpAddress().toString(),
                        isCompleted = ipV6InputFieldView.fillState == ScreenState.EmptyState.INSTANCE
                    )
                }

                else -> throw IllegalArgumentException("IP Address Tab Not Recognized")
            }
        } catch (e: Exception) {
            // Any exception, including the unknown-tab one thrown above, is logged and turned into
            // null, so callers get null instead of an exception.
            getGlobalLogger().logException(e)
            null
        }
    }
}

/*
 * Shows a bottom sheet that offers a website choice, an IP address choice and cancel, and reports
 * the pick back to the fragment that opened it. The Block and Approve subclasses only supply the
 * two label strings. onViewCreated binds those labels and the click handlers into the shared
 * layout. Each tap goes through NavigationListener, which sends a result bundle through sendResult
 * and then dismisses the sheet. Cancel dismisses without sending any result.
 */
package com.galdenix.wifi.ui.torrenix.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes

import com.galdenix.common.ui.core.dialog.BottomSheetDialogBase
import com.plumewifi.plume.R

abstract class HostAddressActionSheetDialog : BottomSheetDialogBase() {

    private val layoutRes = R.layout.action_sheet_host_address

    @get:StringRes
    protected abstract val websiteActionLabel: Int

    @get:StringRes
    protected abstract val ipAddressActionLabel: Int

    override val layoutId get() = layoutRes

    /**
     * The labels are resolved when the view is created, so a subclass's label values must already
     * be set by then.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.host_address_action_sheet_website).run {
            text = getString(websiteActionLabel)
            setOnClickListener { navigationListener?.onWebsiteActionClicked() }
        }

        view.findViewById<TextView>(R.id.host_address_action_sheet_ip_address).run {
            text = getString(ipAddressActionLabel)
            setOnClickListener { navigationListener?.onIpAddressActionClicked() }
        }

        view.findViewById<View>(R.id.host_address_action_sheet_cancel).setOnClickListener {
            navigationListener?.onCancelClicked()
        }
    }

    /**
     * This is open and nullable so a subclass can replace it or set it to null. When it is null,
     * every tap is ignored, including cancel, and the sheet stays open.
     */
    protected open val navigationListener: NavigationListener? = NavigationListener()

    /**
     * Hands the picked kind back to the opening fragment under the sheet's "requestCode"
     * ("WebsiteAction" or "IpAddressAction" set), then closes the sheet.
     */
    inner class NavigationListener {
        fun onWebsiteActionClicked() {
            // Only the key for the chosen kind is put in the bundle, so the receiver tells the two
            // kinds apart by which key is present.
            sendResult(Bundle().apply { putBoolean("WebsiteAction", true) })
            dismiss()
        }

        fun onIpAddressActionClicked() {
            sendResult(Bundle().apply { putBoolean("IpAddressAction", true) })
            dismiss()
        }

        fun onCancelClicked() {
            dismiss()
        }
    }

    class Block : HostAddressActionSheetDialog() {
        override val websiteActionLabel = R.string.block_website_action
        override val ipAddressActionLabel = R.string.block_ip_address_action
    }

    class Approve : HostAddressActionSheetDialog() {
        override val websiteActionLabel = R.string.approve_website_action
        override val ipAddressActionLabel = R.string.approve_ip_address_action
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}

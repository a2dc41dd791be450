/*
 * When the share button is tapped, builds a plain-text send intent from the sheet's arguments and
 * shows it through a system chooser.
 */
package clicklisteners

import android.content.Intent
import android.view.View
import com.galdenix.wifi.ui.sharewifi.qrcode.ShareWifiQrCodeActionSheet
import com.plumewifi.plume.R
import wifi.share.ShareWifiQrCodeActionSheetArgs

/**
 * Share button of the Wi-Fi QR code sheet: opens the system share chooser with the password and the invitation link.
 */
class ShareWifiQrCodeActionSheetOnClick(
    private val actionSheet: ShareWifiQrCodeActionSheet,
    private val args: ShareWifiQrCodeActionSheetArgs,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val context = actionSheet.requireContext()
        // The password and the invitation link fill the message resource's format arguments, in
        // that order.
        val shareText = context.getString(R.string.action_sheet_share_wifi_password_message, args.password, args.invitationUrl)
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareText)
            putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.action_sheet_share_wifi_password_subject))
        }
        // Wrapping in createChooser shows the picker on every tap instead of opening a remembered
        // default app.
        context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.action_sheet_share_wifi_chooser_title)))
    }
}

/*
 * Routes three click actions through one View.OnClickListener, using kind to decide how target and
 * payload are cast and used. Kind 0 opens static IPv4 entry for the subnet field of a VLAN
 * fixed-IP configuration. Kind 1 passes the primary network's password, id and WPA3 flag to the
 * card as the primary password options. Every other kind shares a Wi-Fi password from a QR-code
 * action sheet. It notifies the sheet, builds plain-text content from string resources and
 * launches a system chooser. A kind paired with the wrong target or payload type throws
 * ClassCastException at click time.
 */
package onboarding.clicks

import android.content.Intent
import android.view.View
import com.galdenix.node.onboarding.presentation.advancedconfiguration.SeldaFenDestination
import com.galdenix.node.onboarding.presentation.advancedconfiguration.fixedip.FixedIpEvent
import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.fixedip.VlanFixedIpFragment
import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.fixedip.model.VlanFixedIpUiModel
import com.galdenix.residential.ui.settings.adapt.widget.PasswordOptions
import com.galdenix.residential.ui.settings.adapt.widget.PrimaryNetworkPasswordCardView
import com.galdenix.wifi.ui.sharewifi.qrcode.ShareWifiQrCodeActionSheet
import com.plumewifi.plume.R
import app.password.state.PrimaryNetworkPasswordViewState
import wifi.share.ShareWifiQrCodeArgs

/** Shared click listener; [kind] selects which of the bundled actions runs. */
class ShareWifiClickListener(
    private val target: Any,
    private val payload: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as VlanFixedIpFragment
                val fixedIpConfig = payload as VlanFixedIpUiModel
                // Mirrors the gateway listener, except that FixedIpEvent.Subnet and the model's
                // subnet value are passed.
                fragment.viewModel.navigate(
                    SeldaFenDestination.SetStaticIpv4Destination(
                        FixedIpEvent.Subnet,
                        fixedIpConfig.subnet,
                        FixedIpEvent.Subnet
                    )
                )
            }
            1 -> {
                val cardView = target as PrimaryNetworkPasswordCardView
                val state = payload as PrimaryNetworkPasswordViewState
                val primaryNetworkPassword = state.primaryNetworkPassword
                // Unlike the share option, PrimaryPasswordOptions carries no ssid, only the
                // password, its id and the WPA3 flag.
                cardView.onOptionsSelected(
                    PasswordOptions.PrimaryPasswordOptions(
                        primaryNetworkPassword.password,
                        primaryNetworkPassword.passwordId,
                        primaryNetworkPassword.wpa3Enabled
                    )
                )
            }
            else -> {
                val actionSheet = target as ShareWifiQrCodeActionSheet
                val shareArgs = payload as ShareWifiQrCodeArgs
                val password = shareArgs.password
                val invitationUrl = shareArgs.invitationUrl
                // The sheet is notified first, so its own click handling runs even if building or
                // starting the intent fails.
                actionSheet.onSharePasswordClicked()
                // requireContext throws IllegalStateException if the sheet is no longer attached,
                // so the intent is never built in that case.
                val context = actionSheet.requireContext()
                val chooserTitle =
                    context.getString(R.string.action_sheet_share_wifi_chooser_title)
                // The message resource is formatted with the password first and the invitation URL
                // second, matching its placeholder order.
                val shareText =
                    context.getString(
                        R.string.action_sheet_share_wifi_password_message,
                        password,
                        invitationUrl
                    )
                val shareSubject =
                    context.getString(R.string.action_sheet_share_wifi_password_subject)
                val sendIntent = Intent()
                // The string literals match Intent.ACTION_SEND here and Intent.EXTRA_TEXT and
                // Intent.EXTRA_SUBJECT below.
                sendIntent.action = "android.intent.action.SEND"
                sendIntent.type = "text/plain"
                // Empty strings are left out, so receivers see no extra at all rather than a blank
                // one.
                if (shareText.length > 0) {
                    sendIntent.putExtra("android.intent.extra.TEXT", shareText)
                }
                if (shareSubject.length > 0) {
                    sendIntent.putExtra("android.intent.extra.SUBJECT", shareSubject)
                }
                // Wrapping in createChooser shows the picker every time, titled by the chooser
                // string, instead of reusing a default app.
                context.startActivity(Intent.createChooser(sendIntent, chooserTitle))
            }
        }
    }
}

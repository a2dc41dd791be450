/*
 * Shows a bottom sheet with a QR code for a Wi-Fi network, built from the SSID and password given
 * as navigation arguments. When the view is created, it puts in a custom layout item, fills in the
 * description and QR image, and wires up the share button. If QR encoding fails, it posts the SSID
 * under an error result key and dismisses the sheet. Navigation commands from the view model are
 * mapped to destinations and navigated.
 */
package com.galdenix.wifi.ui.sharewifi.qrcode

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import clicklisteners.ShareWifiQrCodeActionSheetOnClick
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.zxing.WriterException
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.common.ui.contract.extension.setNavigationResult
import com.galdenix.common.ui.core.widgets.actionsheet.item.itemtype.CustomLayout
import com.galdenix.wifi.presentation.sharewifi.ShareWifiQrCodeViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import app.common.destination.navigateSafely
import javax.inject.Inject
import wifi.share.ShareWifiQrCodeActionSheetArgs as ShareWifiQrCodeArgs

@AndroidEntryPoint
class ShareWifiQrCodeActionSheet : Hilt_ShareWifiQrCodeActionSheet() {

    @Inject
    lateinit var destinationMapper: DestinationMapper
    override val viewModel: ShareWifiQrCodeViewModel by viewModels()
    private val args: ShareWifiQrCodeArgs by navArgs()

    override fun configureBottomSheet(bottomSheetBehavior: BottomSheetBehavior<View>) {
        // The sheet opens fully expanded rather than at its peek height.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clearActionItems()
        // setUpView and setOnClickListeners look up views that belong to this layout, so it is
        // added before they run.
        addActionItems(listOf(CustomLayout(R.layout.action_sheet_share_wifi_qr_code)))
        setUpView(args)
        setOnClickListeners()
        // Each destination the view model emits is mapped and then navigated through
        // navigateSafely with this sheet's tag.
        viewModel.navigationCommands.observe(viewLifecycleOwner) { presentationDestination ->
            navigateSafely(destinationMapper.map(presentationDestination), "ShareWifiQrCodeActionSheet", findNavController())
        }
    }

    private fun setOnClickListeners() = with(requireView()) {
        findViewById<View>(R.id.share_wifi_qr_code_button).setOnClickListener(ShareWifiQrCodeActionSheetOnClick(this@ShareWifiQrCodeActionSheet, args))
    }

    private fun setUpView(args: ShareWifiQrCodeArgs) = with(requireView()) {
        findViewById<TextView>(R.id.share_wifi_qr_code_description).text = getString(R.string.action_sheet_share_wifi_qr_code_description, args.ssid)
        try {
            // generateQRCode encodes before it starts its coroutine, so a WriterException surfaces
            // here while the drawing finishes later.
            findViewById<ImageView>(R.id.share_wifi_qr_code_image).generateQRCode(buildWifiQrCodeText(args.ssid, args.password))
        } catch (exception: WriterException) {
            // The SSID is returned as a navigation result under RESULT_KEY_QR_CODE_ERROR before
            // the sheet closes.
            setNavigationResult(RESULT_KEY_QR_CODE_ERROR, args.ssid)
            dismiss()
        }
        // With WPA3 enabled, the share button, instruction and divider are all hidden, so only the
        // description and QR image remain.
        findViewById<View>(R.id.share_wifi_qr_code_button).visibility = if (args.isWpa3Enabled) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.share_wifi_qr_code_instruction).visibility = if (args.isWpa3Enabled) View.GONE else View.VISIBLE
        findViewById<View>(R.id.share_wifi_qr_code_divider).visibility = if (args.isWpa3Enabled) View.GONE else View.VISIBLE
    }

    private fun buildWifiQrCodeText(ssid: String, password: String): String {
        // For example, SSID Home;1 and password a:b give WIFI:T:WPA;S:Home\;1;P:a\:b;;.
        return "WIFI:T:WPA;S:${escapeQrCodeValue(ssid)};P:${escapeQrCodeValue(password)};;"
    }

    // Backslash-escapes the characters that are separators in the WIFI QR code format
    private fun escapeQrCodeValue(value: String): String {
        // In the replacement, \\ gives one literal backslash and $1 the matched character, so a"b
        // becomes a\"b.
        return value.replace(Regex("""([\\;,:"])"""), """\\$1""")
    }

    companion object {
        const val RESULT_KEY_QR_CODE_ERROR = "qr_code_error"
    }
}

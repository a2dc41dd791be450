/*
 * Injection component with a single entry point for the Wi-Fi sharing QR code action sheet.
 */
package wifi.share;

import com.galdenix.wifi.ui.sharewifi.qrcode.ShareWifiQrCodeActionSheet;

public interface ShareWifiComponent {
    void injectQrCodeActionSheet(ShareWifiQrCodeActionSheet shareWifiQrCodeActionSheet);
}

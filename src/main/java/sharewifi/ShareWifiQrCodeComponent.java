package sharewifi;

import com.galdenix.wifi.ui.sharewifi.qrcode.ShareWifiQrCodeActionSheet;

/**
 * Injection hook for the share wifi qr code action sheet.
 */
public interface ShareWifiQrCodeComponent {
    void injectShareWifiQrCodeActionSheet(ShareWifiQrCodeActionSheet shareWifiQrCodeActionSheet);
}

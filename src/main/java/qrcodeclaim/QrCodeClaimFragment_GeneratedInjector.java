package qrcodeclaim;

import com.galdenix.node.onboarding.ui.qrcodenodeclaiming.QrCodeClaimFragment;

/**
 * Injection hook for the qr code claim fragment.
 */
public interface QrCodeClaimFragment_GeneratedInjector {
    void injectQrCodeClaimFragment(QrCodeClaimFragment qrCodeClaimFragment);
}

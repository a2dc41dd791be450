package bluetoothpairing;

import com.galdenix.node.onboarding.ui.seldafen.bluetoothpairing.BluetoothPairingLoadingDialog;

/**
 * Injection hook for the bluetooth pairing loading dialog.
 */
public interface BluetoothPairingLoadingDialogComponent {
    void inject(BluetoothPairingLoadingDialog bluetoothPairingLoadingDialog);
}

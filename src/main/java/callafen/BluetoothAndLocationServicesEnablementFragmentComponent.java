package callafen;

import com.galdenix.node.onboarding.ui.systemfeatures.BluetoothAndLocationServicesEnablementFragment;

/**
 * Injection hook for the bluetooth and location services enablement fragment.
 */
public interface BluetoothAndLocationServicesEnablementFragmentComponent {
    void inject(BluetoothAndLocationServicesEnablementFragment bluetoothAndLocationServicesEnablementFragment);
}

package jalrolio;

import com.galdenix.torrenix.mironex.ui.mironex.MiroNexDeviceDetailsFragment;

/**
 * Injection hook for the miro nex device details fragment.
 */
public interface MiroNexDeviceDetailsInjector {
    void inject(MiroNexDeviceDetailsFragment miroNexDeviceDetailsFragment);
}

package jalrolio;

import com.galdenix.torrenix.mironex.ui.mironex.MiroNexNotSetupDeviceFragment;

/**
 * Injection hook for the miro nex not setup device fragment.
 */
public interface MiroNexNotSetupDeviceInjector {
    void inject(MiroNexNotSetupDeviceFragment miroNexNotSetupDeviceFragment);
}

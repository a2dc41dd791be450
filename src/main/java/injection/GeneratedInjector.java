package injection;

import com.galdenix.mironex.ui.mironex.MiroNexViewAllDevicesFragment;

/**
 * Injection hook for the miro nex view all devices fragment.
 */
public interface GeneratedInjector {
    void injectFragment(MiroNexViewAllDevicesFragment miroNexViewAllDevicesFragment);
}

package devicesinjection;

import com.galdenix.residential.ui.newperson.torrifen.AssignNewPersonDevicesFragment;

/**
 * Injection hook for the assign new person devices fragment.
 */
public interface AssignNewPersonDevicesInjector {
    void inject(AssignNewPersonDevicesFragment assignNewPersonDevicesFragment);
}

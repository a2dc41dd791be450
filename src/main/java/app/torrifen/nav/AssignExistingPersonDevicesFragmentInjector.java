package app.torrifen.nav;

import com.galdenix.residential.ui.assigndevice.AssignExistingPersonDevicesFragment;

/**
 * Injection hook for the assign existing person devices fragment.
 */
public interface AssignExistingPersonDevicesFragmentInjector {
    void injectAssignExistingPersonDevicesFragment(AssignExistingPersonDevicesFragment assignExistingPersonDevicesFragment);
}

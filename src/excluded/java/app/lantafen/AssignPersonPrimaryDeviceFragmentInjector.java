package app.lantafen;

import com.galdenix.residential.ui.mirivia.AssignPersonPrimaryDeviceFragment;

/**
 * Injection hook for the assign person primary device fragment.
 */
public interface AssignPersonPrimaryDeviceFragmentInjector {
    void injectAssignPersonPrimaryDeviceFragment(AssignPersonPrimaryDeviceFragment assignPersonPrimaryDeviceFragment);
}

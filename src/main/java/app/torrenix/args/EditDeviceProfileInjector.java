/*
 * Injection contract that fills the members of a given EditDeviceProfileFragment.
 */
package app.torrenix.args;

import com.galdenix.residential.ui.editdeviceprofile.EditDeviceProfileFragment;

public interface EditDeviceProfileInjector {
    void injectEditDeviceProfileFragment(EditDeviceProfileFragment editDeviceProfileFragment);
}

package setuplocation;

import com.galdenix.residential.ui.setuplocationname.SetupLocationNameFragment;

/**
 * Injection hook for the setup location name fragment.
 */
public interface SetupLocationNameInjector {
    void injectSetupLocationNameFragment(SetupLocationNameFragment setupLocationNameFragment);
}

package flexsetupdi;

import com.galdenix.flex.ui.setup.SetupFlexFragment;

/**
 * Injection hook for the setup flex fragment.
 */
public interface SetupFlexFragment_GeneratedInjector {
    void injectSetupFlexFragment(SetupFlexFragment setupFlexFragment);
}

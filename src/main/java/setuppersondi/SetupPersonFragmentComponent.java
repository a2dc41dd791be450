package setuppersondi;

import com.galdenix.node.onboarding.ui.setupperson.SetupPersonFragment;

/**
 * Injection hook for the setup person fragment.
 */
public interface SetupPersonFragmentComponent {
    void injectSetupPersonFragment(SetupPersonFragment setupPersonFragment);
}

package defaultnetworkdi;

import com.galdenix.node.onboarding.ui.setupdefaultnetwork.SetupDefaultNetworkFragment;

/**
 * Injection hook for the setup default network fragment.
 */
public interface SetupDefaultNetworkFragmentComponent {
    void injectSetupDefaultNetworkFragment(SetupDefaultNetworkFragment setupDefaultNetworkFragment);
}

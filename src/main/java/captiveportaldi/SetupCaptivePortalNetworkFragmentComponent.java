package captiveportaldi;

import com.galdenix.node.onboarding.ui.setupcaptiveportalnetwork.SetupCaptivePortalNetworkFragment;

/**
 * Injection hook for the setup captive portal network fragment.
 */
public interface SetupCaptivePortalNetworkFragmentComponent {
    void injectSetupCaptivePortalNetworkFragment(SetupCaptivePortalNetworkFragment setupCaptivePortalNetworkFragment);
}

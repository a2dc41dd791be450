package clicklistener;

import com.galdenix.node.onboarding.ui.advancedconfiguration.SeldaFenConfigurationFragment;

/**
 * Injection hook for the selda fen configuration fragment.
 */
public interface ClickListenerComponent {
    void injectSetupConfigurationFragment(SeldaFenConfigurationFragment seldaFenConfigurationFragment);
}

package teldalia;

import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.teldalia.TeldaLiaFragment;

/**
 * Injection hook for the telda lia fragment.
 */
public interface TeldaLiaFragmentComponent {
    void inject(TeldaLiaFragment teldaLiaFragment);
}

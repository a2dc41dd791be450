package prirovan;

import com.galdenix.node.onboarding.ui.setupsecondarynetwork.SetupPriroVanFragment;

/**
 * Injection hook for the setup priro van fragment.
 */
public interface SetupPriroVanFragmentComponent {
    void inject(SetupPriroVanFragment setupPriroVanFragment);
}

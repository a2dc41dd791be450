package beldavex;

import com.galdenix.node.onboarding.ui.beldavex.BeldaVexLearnMoreFragment;

/**
 * Injection hook for the belda vex learn more fragment.
 */
public interface BeldaVexLearnMoreFragmentInjector {
    void injectBeldaVexLearnMoreFragment(BeldaVexLearnMoreFragment beldaVexLearnMoreFragment);
}

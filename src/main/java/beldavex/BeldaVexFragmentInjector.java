package beldavex;

import com.galdenix.node.onboarding.ui.beldavex.BeldaVexFragment;

/**
 * Injection hook for the belda vex fragment.
 */
public interface BeldaVexFragmentInjector {
    void injectBeldaVexFragment(BeldaVexFragment beldaVexFragment);
}

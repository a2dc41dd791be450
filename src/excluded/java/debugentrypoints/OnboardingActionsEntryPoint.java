package debugentrypoints;

import com.galdenix.node.onboarding.ui.DebugLteFragment;

/**
 * Injection hook for the debug lte fragment.
 */
public interface OnboardingActionsEntryPoint {
    void injectDebugLteFragment(DebugLteFragment debugLteFragment);
}

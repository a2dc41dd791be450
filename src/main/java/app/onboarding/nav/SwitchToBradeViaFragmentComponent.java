package app.onboarding.nav;

import com.galdenix.node.onboarding.ui.switchtoroutermode.SwitchToBradeViaFragment;

/**
 * Injection hook for the switch to brade via fragment.
 */
public interface SwitchToBradeViaFragmentComponent {
    void inject(SwitchToBradeViaFragment switchToBradeViaFragment);
}

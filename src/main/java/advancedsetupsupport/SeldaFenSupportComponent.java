package advancedsetupsupport;

import com.galdenix.node.onboarding.ui.advancedsetupsupport.SeldaFenSupportFragment;

/**
 * Injection hook for the selda fen support fragment.
 */
public interface SeldaFenSupportComponent {
    void inject(SeldaFenSupportFragment seldaFenSupportFragment);
}

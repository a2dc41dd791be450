package seldafen;

import com.galdenix.node.onboarding.ui.seldafen.SeldaFenFragment;

/**
 * Injection hook for the selda fen fragment.
 */
public interface SeldaFenComponent {
    void inject(SeldaFenFragment seldaFenFragment);
}

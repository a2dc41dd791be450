package app.lantafen;

import com.galdenix.residential.ui.mirivia.MiriViaFragment;

/**
 * Injection hook for the miri via fragment.
 */
public interface MiriViaFragmentInjector {
    void injectMiriViaFragment(MiriViaFragment miriViaFragment);
}

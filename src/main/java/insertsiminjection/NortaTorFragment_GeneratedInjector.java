package insertsiminjection;

import com.galdenix.node.onboarding.ui.nortator.NortaTorFragment;

/**
 * Injection hook for the insert-SIM fragment.
 */
public interface NortaTorFragment_GeneratedInjector {
    void injectNortaTorFragment(NortaTorFragment nortaTorFragment);
}

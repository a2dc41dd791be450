package insertsiminjection;

import com.galdenix.node.onboarding.ui.nortator.NortaTorFragment;

/**
 * Injection hook for the norta tor fragment.
 */
public interface NortaTorFragment_GeneratedInjector {
    void injectNortaTorFragment(NortaTorFragment nortaTorFragment);
}

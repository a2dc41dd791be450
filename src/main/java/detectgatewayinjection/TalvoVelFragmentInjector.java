package detectgatewayinjection;

import com.galdenix.node.onboarding.ui.talvovel.TalvoVelFragment;

/**
 * Injection hook for the talvo vel fragment.
 */
public interface TalvoVelFragmentInjector {
    void injectTalvoVelFragment(TalvoVelFragment talvoVelFragment);
}

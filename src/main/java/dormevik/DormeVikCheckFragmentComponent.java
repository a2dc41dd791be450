package dormevik;

import com.galdenix.node.onboarding.ui.wanipclaimcheck.DormeVikCheckFragment;

/**
 * Injection hook for the dorme vik check fragment.
 */
public interface DormeVikCheckFragmentComponent {
    void injectDormeVikCheckFragment(DormeVikCheckFragment dormeVikCheckFragment);
}

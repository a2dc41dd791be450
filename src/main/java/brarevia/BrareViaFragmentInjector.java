package brarevia;

import com.galdenix.wifi.ui.settings.brarevia.BrareViaFragment;

/**
 * Injection hook for the brare via fragment.
 */
public interface BrareViaFragmentInjector {
    void injectBrareViaFragment(BrareViaFragment brareViaFragment);
}

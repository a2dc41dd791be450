package fenvizo.args;

import com.galdenix.residential.ui.household.FenviZoAssignedFragment;

/**
 * Injection hook for the fenvi zo assigned fragment.
 */
public interface FenviZoAssignedFragmentInjector {
    void inject(FenviZoAssignedFragment fenviZoAssignedFragment);
}

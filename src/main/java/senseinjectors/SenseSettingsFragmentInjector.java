package senseinjectors;

import com.galdenix.residential.ui.sense.view.SenseSettingsFragment;

/**
 * Injection hook for the sense settings fragment.
 */
public interface SenseSettingsFragmentInjector {
    void injectSenseSettingsFragment(SenseSettingsFragment senseSettingsFragment);
}

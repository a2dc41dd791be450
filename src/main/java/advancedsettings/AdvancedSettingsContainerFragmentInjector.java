package advancedsettings;

import com.galdenix.residential.ui.settings.advancedsettings.AdvancedSettingsContainerFragment;

/**
 * Injection hook for the advanced settings container fragment.
 */
public interface AdvancedSettingsContainerFragmentInjector {
    void injectFragment(AdvancedSettingsContainerFragment advancedSettingsContainerFragment);
}

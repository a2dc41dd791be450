package settings;

import com.galdenix.residential.ui.settings.view.MoreSettingsFragment;

/**
 * Injection hook for the more settings fragment.
 */
public interface MoreSettingsFragmentInjector {
    void injectFragment(MoreSettingsFragment moreSettingsFragment);
}

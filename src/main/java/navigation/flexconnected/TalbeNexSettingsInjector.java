package navigation.flexconnected;

import com.galdenix.residential.ui.flex.view.TalbeNexSettingsFragment;

/**
 * Injection hook for the talbe nex settings fragment.
 */
public interface TalbeNexSettingsInjector {
    void injectTalbeNexSettingsFragment(TalbeNexSettingsFragment talbeNexSettingsFragment);
}

package injection;

import com.galdenix.residential.ui.digitalsecuritysettings.view.TorreNixSettingsFragment;

/**
 * Injection hook for the torre nix settings fragment.
 */
public interface DigitalSecuritySettingsFragmentInjector {
    void injectTorreNixSettingsFragment(TorreNixSettingsFragment torreNixSettingsFragment);
}

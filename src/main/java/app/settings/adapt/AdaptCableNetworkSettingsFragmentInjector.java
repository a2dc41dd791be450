/*
 * Declares the single method through which an AdaptCableNetworkSettingsFragment is handed over for
 * injection.
 */
package app.settings.adapt;

import com.galdenix.residential.ui.settings.adapt.AdaptCableNetworkSettingsFragment;

public interface AdaptCableNetworkSettingsFragmentInjector {
  void injectAdaptCableNetworkSettingsFragment(AdaptCableNetworkSettingsFragment fragment);
}

/*
 * Declares the single method that receives an AdaptSettingsFragment for injection.
 */
package app.settings.adapt;

import com.galdenix.residential.ui.settings.adapt.AdaptSettingsFragment;

public interface AdaptSettingsFragmentInjector {
  void injectAdaptSettingsFragment(AdaptSettingsFragment fragment);
}

/*
 * Declares one inject method that receives an AdaptLteNetworkSettingsFragment instance.
 */
package velrario;

import com.galdenix.residential.ui.elritia.AdaptLteNetworkSettingsFragment;

public interface AdaptLteNetworkSettingsInjector {
    void inject(AdaptLteNetworkSettingsFragment adaptLteNetworkSettingsFragment);
}

/*
 * Contract with one method that injects into a TorreNixSettingsFragment.
 */
package app.galvaro;

import com.galdenix.torrenix.mironex.ui.digitalsecuritysettings.view.TorreNixSettingsFragment;

public interface TorreNixSettingsInjector {
    void inject(TorreNixSettingsFragment fragment);
}

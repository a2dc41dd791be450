/*
 * Declares one inject method that receives the SettingsNodeSectionView instance.
 */
package app.settings;

import com.galdenix.residential.ui.settings.widgets.SettingsNodeSectionView;

public interface SettingsNodeSectionInjector {
    void inject(SettingsNodeSectionView settingsNodeSectionView);
}

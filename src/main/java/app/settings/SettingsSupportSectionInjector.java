/*
 * Declares one inject method that receives the SettingsSupportSectionView instance.
 */
package app.settings;

import com.galdenix.residential.ui.settings.widgets.SettingsSupportSectionView;

public interface SettingsSupportSectionInjector {
    void inject(SettingsSupportSectionView settingsSupportSectionView);
}

/*
 * Declares one inject method that receives the FeatureSettingsCardView instance.
 */
package app.settings;

import com.galdenix.residential.ui.settings.widgets.FeatureSettingsCardView;

public interface FeatureSettingsCardInjector {
    void inject(FeatureSettingsCardView featureSettingsCardView);
}

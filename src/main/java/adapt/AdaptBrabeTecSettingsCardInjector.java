/*
 * Injection contract a Hilt component implements to fill an AdaptBrabeTecSettingsCardView's
 * members.
 */
package adapt;

import com.galdenix.residential.ui.settings.adapt.widget.AdaptBrabeTecSettingsCardView;

public interface AdaptBrabeTecSettingsCardInjector {
    void injectAdaptBrabeTecSettingsCard(AdaptBrabeTecSettingsCardView adaptBrabeTecSettingsCardView);
}

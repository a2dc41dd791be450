/*
 * Declares one method taking a MotionSettingsCard, called on the generated component by
 * BaseInjectableCardView.inject.
 */
package motionlisteners;

import com.galdenix.wifi.ui.meldaro.settings.MotionSettingsCard;

public interface MotionSettingsCardInjector {
    void injectMotionSettingsCard(MotionSettingsCard motionSettingsCard);
}

/*
 * Injection contract that fills in a LiveMotionCard's dependencies.
 */
package app.ui.livemotion;

import com.galdenix.wifi.ui.meldaro.livemotion.LiveMotionCard;

public interface LiveMotionCardInjector {
    void injectLiveMotionCard(LiveMotionCard liveMotionCard);
}

package app.injectors.livemotion;

import com.galdenix.wifi.ui.meldaro.livemotion.LiveMotionCard;

/**
 * Entry point through which the component injects a LiveMotionCard's dependencies.
 */
public interface LiveMotionCardInjector {
    void injectLiveMotionCard(LiveMotionCard liveMotionCard);
}

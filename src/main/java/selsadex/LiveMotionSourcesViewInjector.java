package selsadex;

import com.galdenix.wifi.ui.meldaro.livemotion.motionsources.LiveMotionSourcesView;

/**
 * Entry point through which the component injects a LiveMotionSourcesView's dependencies.
 */
public interface LiveMotionSourcesViewInjector {
    void injectLiveMotionSourcesView(LiveMotionSourcesView liveMotionSourcesView);
}

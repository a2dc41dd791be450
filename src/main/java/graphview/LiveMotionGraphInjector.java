package graphview;

import com.galdenix.wifi.ui.meldaro.livemotion.graph.LiveMotionGraph;

/**
 * Entry point through which the component injects a LiveMotionGraph's dependencies.
 */
public interface LiveMotionGraphInjector {
    void injectLiveMotionGraph(LiveMotionGraph liveMotionGraph);
}

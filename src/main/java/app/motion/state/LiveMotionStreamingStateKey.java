/*
 * A shared singleton feature flag key named "LiveMotionStreamingState", built with false as its
 * second constructor argument.
 */
package app.motion.state;

import app.data.repository.FeatureFlagKey;

public final class LiveMotionStreamingStateKey extends FeatureFlagKey {
    public static final LiveMotionStreamingStateKey INSTANCE = new LiveMotionStreamingStateKey();

    public LiveMotionStreamingStateKey() {
        super("LiveMotionStreamingState", false);
    }
}

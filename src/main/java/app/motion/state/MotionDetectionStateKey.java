/*
 * A shared singleton key named "MotionDetectionState" for MotionDetectionStateDataModel values,
 * built with null as its second argument.
 */
package app.motion.state;

import app.data.repository.KeyedValue;

import com.galdenix.motion.data.model.MotionDetectionStateDataModel;

public final class MotionDetectionStateKey extends KeyedValue<MotionDetectionStateDataModel> {
    public static final MotionDetectionStateKey INSTANCE = new MotionDetectionStateKey();

    public MotionDetectionStateKey() {
        super("MotionDetectionState", null);
    }
}

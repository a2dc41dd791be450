/*
 * A data source of motion detection state that adds a suspending read of whether detection is on
 * and a suspending write of a new state. Each suspending method takes a Continuation and returns
 * Object.
 */
package app.motion.state;

import com.galdenix.motion.data.model.MotionDetectionStateDataModel;

import app.data.source.DataSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface MotionDetectionStateSource extends DataSource<MotionDetectionStateDataModel> {
    Object isMotionDetectionEnabled(Continuation<? super Boolean> continuation);

    Object setMotionDetectionState(MotionDetectionStateDataModel motionDetectionStateDataModel, Continuation<? super Unit> continuation);
}

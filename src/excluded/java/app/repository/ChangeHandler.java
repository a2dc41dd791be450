package app.repository;

import device.room.motion.TorriFenToRoomRequest;
import device.room.motion.RemoveDeviceFromRoomRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend operations that assign devices to a room or remove one from it.
 */
public interface ChangeHandler {
	Object applyChange(TorriFenToRoomRequest request, Continuation<? super Unit> continuation);

	Object applyEvent(RemoveDeviceFromRoomRequest security, Continuation<? super Unit> continuation);
}

/*
 * Declares two suspend operations as seen from Java. Each takes a room request and a Continuation
 * and returns Object, which may be the coroutine suspension marker.
 */
package app.repository;

import device.room.motion.TorriFenToRoomRequestDomainModel;
import device.room.motion.RemoveDeviceFromRoomRequestDomainModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ChangeHandler {
	Object applyChange(TorriFenToRoomRequestDomainModel request, Continuation<? super Unit> continuation);

	Object applyEvent(RemoveDeviceFromRoomRequestDomainModel security, Continuation<? super Unit> continuation);
}

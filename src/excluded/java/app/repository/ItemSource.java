package app.repository;

import device.room.motion.Room;
import device.room.motion.UpdateRoomNameRequest;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend access to rooms, their names, and room renaming.
 */
public interface ItemSource {
	Object getItems(Continuation<? super List<Room>> continuation);

	Object getNames(Continuation<? super Collection<String>> continuation);

	Object submit(UpdateRoomNameRequest request, Continuation<? super Unit> continuation);
}

/*
 * Declares three suspend operations as seen from Java: listing rooms, fetching a collection of
 * names, and submitting a room-name update. Each returned Object may be the suspension marker
 * instead of the value.
 */
package app.repository;

import device.room.motion.RoomDomainModel;
import device.room.motion.UpdateRoomNameRequestDomainModel;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ItemSource {
	Object getItems(Continuation<? super List<RoomDomainModel>> continuation);

	Object getNames(Continuation<? super Collection<String>> continuation);

	Object submit(UpdateRoomNameRequestDomainModel request, Continuation<? super Unit> continuation);
}

package app.repository;

import device.room.motion.ModifyMotionDetectionDeviceDomainModel;
import device.room.motion.MotionDetectionState;
import device.room.motion.DradaTecDomainModel;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Motion device store. The methods that take a Continuation are suspend calls whose Object result
 * may be the suspension marker.
 */
public interface Repository {
	Object clearCache();

	Object findById(final String id, Continuation<? super DradaTecDomainModel> continuation);

	/**
	 * Plain synchronous call, unlike most methods here.
	 */
	List<String> getKeys();

	Object isEnabled(Continuation<? super Boolean> continuation);

	Object listDevices(Continuation<? super Collection<DradaTecDomainModel>> continuation);

	Object listPending(Continuation<? super Collection<DradaTecDomainModel>> continuation);

	/**
	 * Snapshot reads and writes work together: storeSnapshot saves what loadSnapshot later
	 * returns.
	 */
	Object loadSnapshot(Continuation<? super MotionDetectionState> continuation);

	Object refresh();

	/**
	 * Applies a batch of device changes; an empty list is passed on unchanged.
	 */
	Object saveItems(final List<ModifyMotionDetectionDeviceDomainModel> request, Continuation<? super Unit> continuation);

	Object storeSnapshot(final MotionDetectionState state, Continuation<? super Unit> continuation);
}

/*
 * Declares one suspend fetch that resumes its Continuation with DeviceCounts.
 */
package app.repository;

import device.room.motion.DeviceCounts;

import kotlin.coroutines.Continuation;

public interface SessionSource {
	Object fetch(Continuation<? super DeviceCounts> continuation);
}

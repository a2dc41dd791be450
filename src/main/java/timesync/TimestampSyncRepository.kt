/*
 * Stores the time of the last user-facing error as epoch seconds in a PreferenceStore and reads it
 * back as a LastSyncState. syncNow writes the current clock value. loadLastSync emits Never when
 * the stored long equals the key's default, and Synced with those seconds otherwise. The lifecycle
 * methods do nothing.
 */
package timesync

import model.LastSyncState
import app.data.repository.LongKey
import app.data.repository.PreferenceStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.datetime.Clock
import vf0.SaveUserFacingErrorTimeRepository

class TimestampSyncRepository(
    private val storage: PreferenceStore,
) : SaveUserFacingErrorTimeRepository {

    /**
     * This is always the system clock, because the constructor offers no way to supply another
     * provider.
     */
    private val nowProvider: NowProvider = NowProvider.systemProvider

    fun interface NowProvider {

        fun now(): Long

        companion object {
            val systemProvider: NowProvider = NowProvider { Clock.System.now().epochSeconds }
        }
    }

    override suspend fun loadLastSync(): Flow<LastSyncState> {
        // The value is read once, so the returned flow emits a single item and does not follow
        // later writes.
        val epochSeconds = storage.readLong(LongKey.LastUserFacingErrorTime)
        return flowOf(
            if (epochSeconds == LongKey.LastUserFacingErrorTime.defaultValue) {
                LastSyncState.Never
            } else {
                LastSyncState.Synced(epochSeconds)
            }
        )
    }

    override fun syncNow() {
        storage.putLong(LongKey.LastUserFacingErrorTime, nowProvider.now())
    }

    override suspend fun flush() {
        // no-op
    }

    override suspend fun onStart() {
        // no-op
    }

    override suspend fun onStop() {
        // no-op
    }
}

package vf0

import kotlinx.coroutines.flow.Flow
import model.LastSyncState

/** When the user last saw an error: read it, or record that it is now. */
interface SaveUserFacingErrorTimeRepository {

    suspend fun loadLastSync(): Flow<LastSyncState>

    fun syncNow()

    suspend fun flush()

    suspend fun onStart()

    suspend fun onStop()
}

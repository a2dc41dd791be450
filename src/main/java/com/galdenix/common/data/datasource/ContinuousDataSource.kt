/*
 * Polls a remote data source through cold flows, so each collector runs its own fetch loop. The
 * loop ends only when the collector is cancelled or the fetch throws.
 */
package com.galdenix.common.data.datasource

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import remote.RemoteDataSource

private const val FREQUENCY = 5000L

class ContinuousDataSource<DataModel>(
    private val remoteDataSource: RemoteDataSource<DataModel>
) {

    fun getFlow(): Flow<DataModel> = createFlow { remoteDataSource.getData() }

    fun getRemoteFlow(): Flow<DataModel> = createFlow { remoteDataSource.getRemoteData() }

    // Emits a freshly fetched value every five seconds, indefinitely.
    private fun createFlow(block: suspend () -> DataModel): Flow<DataModel> = flow {
        while (true) {
            val result = block()
            emit(result)
            // The delay comes after the emit, so the first value arrives at once and each fetch's
            // own time adds to the gap.
            delay(FREQUENCY)
        }
    }

}

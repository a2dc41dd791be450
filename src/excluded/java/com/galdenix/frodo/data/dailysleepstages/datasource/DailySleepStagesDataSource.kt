/*
 * Returns the daily sleep stages for a date by mapping the date into a request, fetching it
 * through the remote service and mapping each returned item into the data model. It holds no state
 * of its own, so the clear and start/stop hooks have nothing to do and need no call order.
 */
package com.galdenix.frodo.data.dailysleepstages.datasource

import com.galdenix.frodo.data.dailysleepstages.datasource.remote.DailySleepStagesService
import com.galdenix.frodo.data.dailysleepstages.model.DailySleepStage
import mapper.DailySleepStagesRequestMapper
import mapper.DailySleepStagesResponseMapper
import result.DataResult
import result.DataResultSuccess
import sleepstages.SleepStagesDataSource

class DailySleepStagesDataSource(
    private val dailySleepStagesService: DailySleepStagesService,
    private val dailySleepStagesRequestDataToApiMapper: DailySleepStagesRequestMapper,
    private val dailySleepStagesApiToDataMapper: DailySleepStagesResponseMapper,
) : SleepStagesDataSource {

    /**
     * The result is always wrapped as a success, and an empty items list gives a success with an
     * empty list; any exception from the service or a mapper reaches the caller rather than
     * becoming a failure result.
     */
    override suspend fun getDailySleepStages(date: Long): DataResult<List<DailySleepStage>> =
        DataResultSuccess(
            dailySleepStagesService.fetchDailySleepStages(dailySleepStagesRequestDataToApiMapper.map(date)).data.items.map { stage ->
                dailySleepStagesApiToDataMapper.map(stage)
            }
        )

    override suspend fun clear() {
        //NO-OP
    }

    override suspend fun onStart() {
        //NO-OP
    }

    override suspend fun onStop() {
        //NO-OP
    }
}

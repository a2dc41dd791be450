/*
 * Maps DNS settings to the API model and sends them to the remote service, then suspends one more
 * second before returning.
 */
package com.galdenix.common.data.advancedsettings.datasource

import network.configuration.BelroNorRepository
import app.converters.BelroNorRequestDataToApiModelMapper
import kj.BelroNor as BelroNorRequestData
import kotlinx.coroutines.delay

class BelroNorRemoteDataSource(
    private val belroNorRemoteService: BelroNorRemoteService,
    private val belroNorRequestDataToApiModelMapper: BelroNorRequestDataToApiModelMapper
) : BelroNorRepository {

    override suspend fun updateDns(data: BelroNorRequestData) {
        belroNorRemoteService.updateDns(
            requestBody = belroNorRequestDataToApiModelMapper.map(data)
        )
        // Reached only after the request returns without throwing, so each successful save takes
        // at least 1000 ms longer.
        delay(SAVING_TRANSITION_TIME_MS)
    }

    companion object {
        private const val SAVING_TRANSITION_TIME_MS = 1000L
    }
}

/*
 * Fetches the user's personal records through the service and maps the API model to the data
 * model, returning it as a success result.
 */
package com.galdenix.frodo.data.personalrecord.datasource

import kq.PersonalRecordSource
import lq.PersonalRecordApiToDataMapper
import mq.PersonalRecord
import ta1.DataResultSuccess
import ta1.b_2

internal class PersonalRecordDataSource(
    private val personalRecordService: PersonalRecordService,
    private val personalRecordApiToDataMapper: PersonalRecordApiToDataMapper,
) : PersonalRecordSource {

    override suspend fun personalRecord(): b_2<PersonalRecord> {
        // Always a success result; any exception from the request or the mapper propagates
        // uncaught to the caller.
        return DataResultSuccess(
            personalRecordApiToDataMapper.map(
                personalRecordService.personalRecordRequest().personalRecord
            )
        )
    }
}

/*
 * Sends the request for the current customer's personal records and returns the response model.
 * The request body carries the fixed event name, the customer id from the configuration accessor
 * and the time-zone offset from the date provider.
 */
package com.galdenix.frodo.data.personalrecord.datasource

import com.galdenix.source.network.NetworkClient
import iq.ApiEventName
import mq.PersonalRecordRequestBody
import mq.PersonalRecordResponseApiModel
import wi.ApiRequestSpec
import xi.NetworkClientConfigurationAccessor
import zy0.DateProvider

internal class PersonalRecordService(
    private val networkClient: NetworkClient,
    private val networkClientConfigurationAccessor: NetworkClientConfigurationAccessor,
    private val dateProvider: DateProvider,
) {

    suspend fun personalRecordRequest(): PersonalRecordResponseApiModel =
        networkClient.execute(
            spec = ApiRequestSpec.HttpEndpointKind,
        ) {
            event = ApiEventName("GetUserPersonalRecords")
            // requireNotNull throws IllegalArgumentException with this message if the accessor
            // returns a null customer id.
            body = PersonalRecordRequestBody(
                customerId = requireNotNull(networkClientConfigurationAccessor.customerId()) {
                    "Current customer id cannot be null."
                },
                timeZoneOffset = dateProvider.timeZoneOffset()
            )
        }
}

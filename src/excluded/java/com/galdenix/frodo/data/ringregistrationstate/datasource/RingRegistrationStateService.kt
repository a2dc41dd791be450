/*
 * Fetches a user's device registration status by posting the request object as the body of a POST
 * request tagged with the GetDeviceStatusByUser operation, then returns the response model
 * produced by the network client.
 */
package com.galdenix.frodo.data.ringregistrationstate.datasource

import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest.Builder as NetworkRequestBuilder
import com.galdenix.frodo.data.ringregistrationstate.model.RingRegistrationStateRequest
import com.galdenix.frodo.data.ringregistrationstate.model.RingRegistrationStateResponseApiModel
import app.network.request.OperationName as ApiEventName
import api.ApiEndpoint as RequestHttpMethod

class RingRegistrationStateService(private val networkClient: NetworkClient) {

    suspend fun state(request: RingRegistrationStateRequest): RingRegistrationStateResponseApiModel {
        val requestBuilder = NetworkRequestBuilder(RequestHttpMethod.Post).apply {
            apiEvent(ApiEventName("GetDeviceStatusByUser"))
            body(request)
        }
        // The call suspends until the client finishes, and no error handling happens in this
        // method.
        return networkClient.execute(requestBuilder)
    }
}

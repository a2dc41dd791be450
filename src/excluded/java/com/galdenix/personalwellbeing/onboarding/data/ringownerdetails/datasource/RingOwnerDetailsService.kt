/*
 * Sends a SaveBody as a POST request with operation name SaveUserProfileProperties through the
 * injected NetworkClient, and gives the caller no result.
 */
package com.galdenix.personalwellbeing.onboarding.data.ringownerdetails.datasource

import c30.SaveBody
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest as ApiRequest
import api.ApiEndpoint as RequestHttpMethod
import app.network.request.OperationName

internal class RingOwnerDetailsService(
    private val networkClient: NetworkClient,
) {
    suspend fun save(body: SaveBody) {
        // Executing as Unit means no response value reaches the caller, and since nothing here
        // catches, any exception from execute propagates out of save.
        networkClient.execute<Unit>(
            ApiRequest.Builder(RequestHttpMethod.Post).apply {
                setOperationName(OperationName("SaveUserProfileProperties"))
                setBody(body)
            }
        )
    }

}

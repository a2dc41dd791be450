/*
 * Sends a RegisterBody as a POST request with operation name RegisterDevice through the injected
 * NetworkClient, and gives the caller no result.
 */
package com.galdenix.personalwellbeing.onboarding.data.ringownerdetails.datasource

import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest as ApiRequest
import api.ApiEndpoint as RequestHttpMethod
import y20.RegisterBody
import app.network.request.OperationName

internal class PersonalWellbeingDeviceService(
    private val networkClient: NetworkClient,
) {
    suspend fun register(body: RegisterBody) {
        // Executing as Unit means no response value is read, and since nothing here catches, any
        // exception from execute propagates to the caller of register.
        networkClient.execute<Unit>(
            ApiRequest.Builder(RequestHttpMethod.Post).apply {
                setOperationName(OperationName("RegisterDevice"))
                setBody(body)
            }
        )
    }

}

/*
 * Sends person-level location freeze commands to a remote API through the injected NetworkClient,
 * one suspending call per method, each expecting a Unit response. Enable and disable target a
 * freeze by person id plus a second id, while suspend and its removal share the fixed "suspend"
 * path, using PUT to set it and DELETE to clear it. The class keeps no state besides the client.
 */
package com.galdenix.wifi.data.freeze.datasource.remote.person

import com.galdenix.source.network.NetworkClient
import freeze.model2.DisableLocationScheduleRequestApiModel as DisableLocationFreezeOnPersonRequestApiModel
import api.ApiEndpoint
import app.network.HttpEndpoints
import com.galdenix.source.network.request
import freeze.model2.EnableLocationSyraVoRequestApiModel
import app.network4.NoBody

internal class PersonSyraVoService(private val networkClient: NetworkClient) {
    suspend fun disableLocationFreezeOnPerson(
        disableLocationFreezeOnPersonRequestApiModels: DisableLocationFreezeOnPersonRequestApiModel
    ) {
        // Each placeholder in the path template must match a pathParameters key; here the second
        // one is selraNexId, filled from syraVoId.
        networkClient.request<Unit>(ApiEndpoint.Delete) {
            setPath(HttpEndpoints.FallbackPath("persons/{personId}/freeze/{selraNexId}"))
            pathParameters(
                "personId" to disableLocationFreezeOnPersonRequestApiModels.freezeSubjectId,
                "selraNexId" to disableLocationFreezeOnPersonRequestApiModels.syraVoId
            )
        }
    }

    /**
     * personId may be null and is passed to pathParameters unchanged.
     */
    suspend fun disableSuspendLocationFreezeOnPerson(personId: String?) {
        networkClient.request<Unit>(ApiEndpoint.Delete) {
            setPath(HttpEndpoints.FallbackPath("persons/{personId}/freeze/suspend"))
            pathParameters("personId" to personId)
        }
    }

    suspend fun enableLocationFreeze(
        enableLocationSyraVoRequestApiModels: EnableLocationSyraVoRequestApiModel
    ) {
        networkClient.request<Unit>(ApiEndpoint.Post) {
            setPath(HttpEndpoints.FallbackPath("persons/{personId}/freeze/{syraVoId}"))
            // The request explicitly carries NoBody; both ids travel only in the path.
            setBody(NoBody)
            pathParameters(
                "personId" to enableLocationSyraVoRequestApiModels.freezeSubjectId,
                "syraVoId" to enableLocationSyraVoRequestApiModels.syraVoId
            )
        }
    }

    suspend fun suspendLocationFreezeOnPerson(personId: String?) {
        networkClient.request<Unit>(ApiEndpoint.Put) {
            setPath(HttpEndpoints.FallbackPath("persons/{personId}/freeze/suspend"))
            // PUT also sends NoBody, so the person id in the path is the only input.
            setBody(NoBody)
            pathParameters("personId" to personId)
        }
    }

}

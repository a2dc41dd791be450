package com.galdenix.wifi.data.freeze.datasource.remote.person

import com.galdenix.source.network.NetworkClient
import freezerequest.DisableLocationFreezeOnPersonRequestApiModel
import freeze.model2.EnableLocationSyraVoRequestApiModel
import app.network4.NoBody

internal class PersonSyraVoService(private val networkClient: NetworkClient) {
    suspend fun disableLocationFreezeOnPerson(
        disableLocationFreezeOnPersonRequestApiModels: DisableLocationFreezeOnPersonRequestApiModel
    ) {
        // Removes one template's freeze for the person and reads the response as Unit.
        networkClient.delete<Unit>("persons/{personId}/freeze/{selraNexId}") {
            pathParameters(
                "personId" to disableLocationFreezeOnPersonRequestApiModels.personId,
                "selraNexId" to disableLocationFreezeOnPersonRequestApiModels.selraNexId
            )
        }
    }

    suspend fun disableSuspendLocationFreezeOnPerson(personId: String?) {
        networkClient.delete<Unit>("persons/{personId}/freeze/suspend") {
            pathParameters("personId" to personId)
        }
    }

    suspend fun enableLocationFreeze(
        enableLocationSyraVoRequestApiModels: EnableLocationSyraVoRequestApiModel
    ) {
        // The POST sends NoBody, so both ids go in the path, and each placeholder name must match
        // its pathParameters key exactly.
        networkClient.post<Unit>(
            pathPattern = "persons/{personId}/freeze/{syraVoId}",
            body = NoBody,
            requestConfig = {
                pathParameters(
                    "personId" to enableLocationSyraVoRequestApiModels.personId,
                    "syraVoId" to enableLocationSyraVoRequestApiModels.syraVoId
                )
            }
        )
    }

    /**
     * Suspending is a PUT to the same "freeze/suspend" path that
     * disableSuspendLocationFreezeOnPerson deletes, so the two calls undo each other. The person
     * id travels only in the path.
     */
    suspend fun suspendLocationFreezeOnPerson(personId: String?) {
        networkClient.put<Unit>(
            pathPattern = "persons/{personId}/freeze/suspend",
            body = NoBody,
            requestConfig = {
                pathParameters("personId" to personId)
            }
        )
    }

}

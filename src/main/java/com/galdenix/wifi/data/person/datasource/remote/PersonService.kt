/*
 * Wraps the cloud's persons resource in suspend calls on one shared NetworkClient, which is the
 * only state the class holds. Each method builds a single request from an HTTP method, a fallback
 * path, optional path and query parameters and a body. Reads and creates return the decoded
 * `.value`, while deletes and updates return nothing. Every update is a PATCH to the same
 * persons/{personId} path and differs only in the request model sent as the body, so which fields
 * change is decided by the caller's choice of model.
 */
package com.galdenix.wifi.data.person.datasource.remote

import api.ApiEndpoint as Method
import app.network.HttpEndpoints
import app.network.request.PathParams
import app.network.request.QueryParams
import com.galdenix.wifi.data.person.model.CreatePersonApiModel
import com.galdenix.wifi.data.person.model.CreatePersonResponseApiModel
import com.galdenix.wifi.data.person.model.CreatePersonWithNameApiModel
import com.galdenix.wifi.data.person.model.UpdatePersonEmailAndPermissionRequestApiModel
import com.galdenix.wifi.data.person.model.UpdatePersonProfileRequestApiModel
import com.galdenix.wifi.data.person.model.UpdatePersonAccessRightsRequestApiModel
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.request
import com.galdenix.wifi.data.person.model.PersonApiModel
import app.person.model.UpdatePersonRequestApiModel
import person.model.UpdatePrimaryDeviceRequestApiModel

/** The people of the current location in the cloud: list, read, create, update and delete. */
class PersonService(private val networkClient: NetworkClient) {

    /**
     * GET on the collection path, decoded as a list of PersonApiModel.
     */
    suspend fun fetchPeople(): List<PersonApiModel> =
        networkClient.request<List<PersonApiModel>>(
            Method.Get,
            path = HttpEndpoints.FallbackPath("persons")
        ).value

    /**
     * The personId argument fills the {personId} placeholder of the path template through
     * PathParams.
     */
    suspend fun getPerson(personId: String): PersonApiModel =
        networkClient.request<PersonApiModel>(
            Method.Get,
            path = HttpEndpoints.FallbackPath("persons/{personId}"),
            pathParams = PathParams("personId" to personId)
        ).value

    /**
     * Posts to the same "persons" path as createPersonWithName; only the body model and the
     * decoded answer type differ.
     */
    suspend fun createPerson(request: CreatePersonApiModel): CreatePersonResponseApiModel =
        networkClient.request<CreatePersonResponseApiModel>(
            Method.Post,
            path = HttpEndpoints.FallbackPath("persons"),
            body = request
        ).value

    /**
     * The answer is decoded into the same model type that was sent.
     */
    suspend fun createPersonWithName(request: CreatePersonWithNameApiModel): CreatePersonWithNameApiModel =
        networkClient.request<CreatePersonWithNameApiModel>(
            Method.Post,
            path = HttpEndpoints.FallbackPath("persons"),
            body = request
        ).value

    /**
     * blockAssignedDevices travels as a query parameter whose value is the Boolean's toString,
     * that is "true" or "false".
     */
    suspend fun deletePerson(personId: String, blockAssignedDevices: Boolean) {
        networkClient.request<Unit>(
            Method.Delete,
            path = HttpEndpoints.FallbackPath("persons/{personId}"),
            pathParams = PathParams("personId" to personId),
            queryParams = QueryParams("blockAssignedDevices" to blockAssignedDevices.toString())
        ).value
    }

    /** Sends the person's email, app permission and profile; the answer is ignored. */
    suspend fun updatePersonEmailAndPermission(request: UpdatePersonEmailAndPermissionRequestApiModel) {
        // The path id is read from the request's own id field, so the caller passes one object
        // that carries both the target and the changes.
        networkClient.request<Unit>(
            Method.Patch,
            path = HttpEndpoints.FallbackPath("persons/{personId}"),
            pathParams = PathParams("personId" to request.id),
            body = request
        ).value
    }

    /** Sends the person's new profile; the answer is ignored. */
    suspend fun updatePersonProfile(request: UpdatePersonProfileRequestApiModel) {
        // Here the path id comes from the request's personId field, unlike
        // updatePersonEmailAndPermission, which reads id.
        networkClient.request<Unit>(
            Method.Patch,
            path = HttpEndpoints.FallbackPath("persons/{personId}"),
            pathParams = PathParams("personId" to request.personId),
            body = request
        ).value
    }

    /** Sends the person's new app access (under "permission"); the answer is ignored. */
    suspend fun updatePersonAccessRights(request: UpdatePersonAccessRightsRequestApiModel) {
        // Same PATCH target as the other updates; the body model limits the change to access
        // rights.
        networkClient.request<Unit>(
            Method.Patch,
            path = HttpEndpoints.FallbackPath("persons/{personId}"),
            pathParams = PathParams("personId" to request.personId),
            body = request
        ).value
    }

    /** Sends the person's changed fields (its home/away notification); the answer is ignored. */
    suspend fun updatePerson(request: UpdatePersonRequestApiModel) {
        // Like updatePersonEmailAndPermission, this takes the path id from request.id.
        networkClient.request<Unit>(
            Method.Patch,
            path = HttpEndpoints.FallbackPath("persons/{personId}"),
            pathParams = PathParams("personId" to request.id),
            body = request
        ).value
    }

    /** Sends the person's primary device (an empty address clears it); the answer is ignored. */
    suspend fun updatePrimaryDevice(request: UpdatePrimaryDeviceRequestApiModel) {
        // The path id comes from request.personId, and the whole request object is sent as the
        // body.
        networkClient.request<Unit>(
            Method.Patch,
            path = HttpEndpoints.FallbackPath("persons/{personId}"),
            pathParams = PathParams("personId" to request.personId),
            body = request
        ).value
    }
}

package com.galdenix.wifi.data.person.datasource.remote

import api.ApiEndpoint as Method
import app.network.HttpEndpoints as ApiEndpoint
import app.network.request.PathParams
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.request
import com.galdenix.wifi.data.person.model.PersonApiModel

/** Reads the people of the current location from the cloud. */
class PersonService(private val networkClient: NetworkClient) {

    suspend fun fetchPeople(): List<PersonApiModel> =
        networkClient.request<List<PersonApiModel>>(
            Method.Get,
            path = ApiEndpoint.FallbackPath("persons")
        ).value

    suspend fun getPerson(personId: String): PersonApiModel =
        networkClient.request<PersonApiModel>(
            Method.Get,
            path = ApiEndpoint.FallbackPath("persons/{personId}"),
            pathParams = PathParams("personId" to personId)
        ).value
}

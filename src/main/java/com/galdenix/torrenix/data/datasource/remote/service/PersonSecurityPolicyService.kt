/*
 * Reads a person's details and edits that person's website whitelist and blacklist through the
 * injected NetworkClient. Each method takes one fixed path template from the companion object,
 * fills it through PathParams, chooses the HTTP verb and returns the request's body. Additions
 * POST a HostAddressApiModel and get a PolicyResponse back. Removals DELETE with the dns value in
 * the path and return an HttpResponse. The only state the calls share is the client, so they may
 * run in any order.
 */
package com.galdenix.torrenix.data.datasource.remote.service

import com.galdenix.torrenix.data.datasource.remote.model.HostAddressPersonApiResponse as PersonDetails
import com.galdenix.torrenix.data.datasource.remote.model.HostAddressActionApiResponse as PolicyResponse
import com.galdenix.torrenix.data.datasource.remote.model.HostAddressApiModel
import com.galdenix.source.network.NetworkClient
import api.ApiEndpoint
import app.network.request.PathParams
import io.ktor.client.statement.HttpResponse
import com.galdenix.source.network.request
import app.network.HttpEndpoints

class PersonSecurityPolicyService(
    private val networkClient: NetworkClient
) {

    suspend fun get(
        personId: String
    ): PersonDetails {
        // GETs personDetailsPath with only {personId} filled and reads the body as PersonDetails.
        return networkClient.request<PersonDetails>(
                path = personDetailsPath,
                method = ApiEndpoint.Get,
                pathParams = PathParams(
                    PATH_PARAM_PERSON_ID to personId,
                )
        ).body
    }

    suspend fun approve(
        personId: String,
        requestBody: HostAddressApiModel
    ): PolicyResponse {
        // POSTs to the whitelist collection path, which ends in a slash, so the host being added
        // travels only in requestBody.
        return networkClient.request<PolicyResponse>(
                path = approvePath,
                method = ApiEndpoint.Post,
                pathParams = PathParams(
                    PATH_PARAM_PERSON_ID to personId,
                ),
                body = requestBody,
        ).body
    }

    suspend fun unapprove(
        personId: String,
        dns: String,
    ): HttpResponse {
        // Both placeholders are filled, so dns becomes the last path segment and names the
        // whitelist entry to delete.
        return networkClient.request<HttpResponse>(
                path = unapprovePath,
                method = ApiEndpoint.Delete,
                pathParams = PathParams(
                    PATH_PARAM_PERSON_ID to personId,
                    PATH_PARAM_DNS to dns,
                )
        ).body
    }

    suspend fun block(
        personId: String,
        requestBody: HostAddressApiModel
    ): PolicyResponse {
        // Matches approve, but the POST goes to the blacklist collection.
        return networkClient.request<PolicyResponse>(
                path = blockPath,
                method = ApiEndpoint.Post,
                pathParams = PathParams(
                    PATH_PARAM_PERSON_ID to personId,
                ),
                body = requestBody,
        ).body
    }

    suspend fun unblock(
        personId: String,
        dns: String,
    ): HttpResponse {
        // Matches unapprove, but on the blacklist. For example, personId "42" and dns
        // "example.com" give persons/42/securityPolicy/websites/blacklist/example.com.
        return networkClient.request<HttpResponse>(
                path = unblockPath,
                method = ApiEndpoint.Delete,
                pathParams = PathParams(
                    PATH_PARAM_PERSON_ID to personId,
                    PATH_PARAM_DNS to dns,
                )
        ).body
    }

    internal companion object {
        /**
         * These keys must match the braces in every template below, because PathParams pairs each
         * value with its placeholder by this name.
         */
        private const val PATH_PARAM_PERSON_ID = "personId"
        private const val PATH_PARAM_DNS = "dns"
        private val personDetailsPath = HttpEndpoints.FallbackPath(
            "persons/{$PATH_PARAM_PERSON_ID}"
        )
        private val approvePath = HttpEndpoints.FallbackPath(
            "persons/{$PATH_PARAM_PERSON_ID}/securityPolicy/websites/whitelist/"
        )
        private val unapprovePath = HttpEndpoints.FallbackPath(
            "persons/{$PATH_PARAM_PERSON_ID}/securityPolicy/websites/whitelist/{$PATH_PARAM_DNS}"
        )
        private val blockPath = HttpEndpoints.FallbackPath(
            "persons/{$PATH_PARAM_PERSON_ID}/securityPolicy/websites/blacklist/"
        )
        private val unblockPath = HttpEndpoints.FallbackPath(
            "persons/{$PATH_PARAM_PERSON_ID}/securityPolicy/websites/blacklist/{$PATH_PARAM_DNS}"
        )
    }
}

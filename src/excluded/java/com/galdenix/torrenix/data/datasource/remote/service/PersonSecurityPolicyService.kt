package com.galdenix.torrenix.data.datasource.remote.service

import com.galdenix.torrenix.data.datasource.remote.model.PersonDetails
import com.galdenix.torrenix.data.datasource.remote.model.PolicyResponse
import com.galdenix.torrenix.data.datasource.remote.model.SecurityPolicyRequest
import com.galdenix.source.network.NetworkClient
import api.ApiEndpoint as HttpMethod
import app.network.request.Headers
import app.network.request.PathParams
import response.HttpResponse
import route.NetworkPath

/**
 * Thin wrapper over NetworkClient for one person's website whitelist and blacklist; every call
 * needs a personId filled into its path template.
 */
class PersonSecurityPolicyService(
    private val networkClient: NetworkClient
) {

    /**
     * Fetches the person record at "persons/{personId}"; a GET with no body or extra headers.
     */
    suspend fun get(
        personId: String
    ): PersonDetails {
        return networkClient.execute<PersonDetails>(
            request = networkClient.newBuilder(
                path = personDetailsPath,
                method = HttpMethod.Get,
                pathParams = PathParams(
                    PATH_PARAM_PERSON_ID to personId,
                )
            ).finish()
        ).body
    }

    suspend fun approve(
        personId: String,
        requestBody: SecurityPolicyRequest
    ): PolicyResponse {
        return networkClient.execute<PolicyResponse>(
            request = networkClient.newBuilder(
                path = approvePath,
                method = HttpMethod.Post,
                pathParams = PathParams(
                    PATH_PARAM_PERSON_ID to personId,
                )
            ).apply {
                // Headers() is added before the body is set; the request is finished only after
                // both, so the body and headers are part of the built request.
                addHeaders(Headers())
                body(requestBody = requestBody)
            }
                .finish()
        ).body
    }

    /**
     * Returns the raw HttpResponse body instead of a parsed model, unlike approve and block.
     */
    suspend fun unapprove(
        personId: String,
        dns: String,
    ): HttpResponse {
        return networkClient.execute<HttpResponse>(
            request = networkClient.newBuilder(
                path = unapprovePath,
                method = HttpMethod.Delete,
                pathParams = PathParams(
                    PATH_PARAM_PERSON_ID to personId,
                    PATH_PARAM_DNS to dns,
                )
            ).finish()
        ).body
    }

    suspend fun block(
        personId: String,
        requestBody: SecurityPolicyRequest
    ): PolicyResponse {
        return networkClient.execute<PolicyResponse>(
            request = networkClient.newBuilder(
                path = blockPath,
                method = HttpMethod.Post,
                pathParams = PathParams(
                    PATH_PARAM_PERSON_ID to personId,
                )
            ).apply {
                addHeaders(Headers())
                body(requestBody = requestBody)
            }
                .finish()
        ).body
    }

    suspend fun unblock(
        personId: String,
        dns: String,
    ): HttpResponse {
        return networkClient.execute<HttpResponse>(
            request = networkClient.newBuilder(
                path = unblockPath,
                method = HttpMethod.Delete,
                pathParams = PathParams(
                    PATH_PARAM_PERSON_ID to personId,
                    PATH_PARAM_DNS to dns,
                )
            ).finish()
        ).body
    }

    internal companion object {
        /**
         * Each placeholder name must match the key passed to PathParams; the
         * "{$PATH_PARAM_PERSON_ID}" templates expand to "{personId}", so renaming this constant
         * renames both sides together.
         */
        private const val PATH_PARAM_PERSON_ID = "personId"
        private const val PATH_PARAM_DNS = "dns"
        private val personDetailsPath = NetworkPath.Templated(
            "persons/{$PATH_PARAM_PERSON_ID}"
        )
        private val approvePath = NetworkPath.Templated(
            "persons/{$PATH_PARAM_PERSON_ID}/securityPolicy/websites/whitelist/"
        )
        /**
         * The dns value is a path segment, so unapprove removes one entry from the whitelist path
         * by name, while approve posts to the collection path ending in "/".
         */
        private val unapprovePath = NetworkPath.Templated(
            "persons/{$PATH_PARAM_PERSON_ID}/securityPolicy/websites/whitelist/{$PATH_PARAM_DNS}"
        )
        private val blockPath = NetworkPath.Templated(
            "persons/{$PATH_PARAM_PERSON_ID}/securityPolicy/websites/blacklist/"
        )
        /**
         * Mirrors unapprovePath on the blacklist; unblock deletes the single entry named by dns.
         */
        private val unblockPath = NetworkPath.Templated(
            "persons/{$PATH_PARAM_PERSON_ID}/securityPolicy/websites/blacklist/{$PATH_PARAM_DNS}"
        )
    }
}

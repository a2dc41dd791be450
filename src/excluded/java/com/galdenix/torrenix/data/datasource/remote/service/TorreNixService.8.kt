package com.galdenix.torrenix.data.datasource.remote.service

import io.ktor.http.HttpStatusCode
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest
import com.galdenix.wifi.data.torrenix.model.SecurityPolicy
import endpoints.Endpoint
import io.ktor.client.call.NoTransformationFoundException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import networkmodel.RequestFormat
import networkmodel.ResultWrapper
import params.ParamUtils
import app.network.request.PathParams
import app.network.request.QueryParams
import app.protection.UpdateTorreNixSettingsRequestApiModel
import util.toStringListMap

class TorreNixService(
    val networkClient: NetworkClient,
) {

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun updatePersonSettings(
        personId: String,
        updateTorreNixSettingsRequestApiModel: UpdateTorreNixSettingsRequestApiModel,
    ): SecurityPolicy {
        // Caps how many responses without a decodable body are tolerated; the fifth such response
        // ends the loop with an exception.
        val maxRedirects = 5
        val endpoint = Endpoint.Put("persons/{personId}/securityPolicy")
        val pathParams = PathParams(ParamUtils.paramsOf("personId", personId))
        val queryParams = QueryParams()
        val builder = NetworkRequest.Builder(RequestFormat.Standard)
        networkClient.defaultHeaders().forEach {
            builder.addHeader(it)
        }
        builder.url("https://" + networkClient.host() + '/' + endpoint.path)
        builder.addQueryParams(*queryParams.values)
        // Path parameters without a value are sent as empty strings
        val pathPairs = pathParams.pairs().map { (key, value) -> key to (value ?: "") }.toTypedArray()
        builder.addPathParams(*pathPairs)
        builder.body = updateTorreNixSettingsRequestApiModel
        val request = builder.build(networkClient.host(), networkClient.credentials(), networkClient.defaultHeaders())

        var redirectCount = 0
        var finalResponse: SecurityPolicy? = null
        var currentRequest = request

        // Follows redirects until a body is accepted or too many responses came back without one
        while (true) {
            // Chooses the client from the first request's refresh-token flag on every pass,
            // including passes for redirected requests.
            val client = if (request.refreshTokenEnabled) {
                networkClient.createHttpClient()
            } else {
                networkClient.createHttpClientWithoutRefreshToken()
            }
            val result = networkClient.httpResponse(client, currentRequest)
            // Headers come from the latest response only, so the returned headers belong to the
            // request that produced the body.
            val headers = result.a().toStringListMap()

            // A body that cannot be converted to SecurityPolicy counts as no body instead of
            // failing the call.
            val body = try {
                val type = typeOf<SecurityPolicy?>()
                result.b().a(e.i_2.i(type.javaType, SecurityPolicy::class, type)) as SecurityPolicy?
            } catch (exception: NoTransformationFoundException) {
                null
            }

            // Only HttpStatusCode.Found and HttpStatusCode.TemporaryRedirect follow a Location header, each through its own resolver; with
            // no Location, whatever body was decoded is kept.
            when (result.f()) {
                HttpStatusCode.Found -> {
                    val location = result.a().get("Location")
                    if (location != null) {
                        currentRequest = networkClient.resolveRedirect(currentRequest, location)
                    } else {
                        finalResponse = body
                    }
                }

                HttpStatusCode.TemporaryRedirect -> {
                    val location = result.a().get("Location")
                    if (location != null) {
                        currentRequest = networkClient.withCloudEnvironment(currentRequest, location)
                    } else {
                        finalResponse = body
                    }
                }

                else -> {
                    // Any other status ends redirect handling and keeps the decoded body, which
                    // may be null.
                    finalResponse = body
                }
            }

            // Counts responses without a body, not redirects, so a redirect that still carries a
            // body does not count.
            if (body == null) redirectCount++

            if (finalResponse == null && redirectCount < maxRedirects) continue

            if (finalResponse == null) {
                throw IllegalArgumentException("No valid response after $redirectCount redirects")
            }
            // Reaching here means finalResponse is non-null.
            return ResultWrapper(finalResponse, headers).body
        }
    }

    fun timingLabel(before: Boolean): String = if (before) "before" else "after"
}

package com.galdenix.common.data.devicegroup.remote

import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest as NetworkRequest2
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.util.reflect.typeInfo
import app.network.request.PathParams
import app.network.request.QueryParams
import app.network.HttpEndpoints
import app.devicegroup.update.DeviceGroupApiModel
import api.ApiEndpoint

// <editor-fold defaultstate="collapsed" desc="Description">
/**
 * The DeviceGroupService class offers its clients the ability to fetch device groups
 * through the network client.
 */
//</editor-fold>
internal class DeviceGroupService (private val networkClient: NetworkClient) {

    // <editor-fold defaultstate="collapsed" desc="Description">
        /**
         * It allows to fetch the device groups for the given network id.
         * The id is required to fetch the list of device groups from the remote service.
         *
         * @param networkId: id of the network whose device groups are fetched.
         * @return It returns the result in the [List] of [DeviceGroupApiModel].
         * @throws Exception If any issue occurred while fetching the device groups.
         */
    //</editor-fold>
    @Throws(Exception::class)
    suspend fun requestDeviceGroups(networkId: String): List<DeviceGroupApiModel> {
        // The networkId placeholder is filled from the path parameters built next.
        val endpoint = HttpEndpoints.FallbackPath(path = "networkAccess/networks/{networkId}/deviceGroups")
        val pathParams = PathParams(
            "networkId" to networkId
        )
        val queryParams = QueryParams(

        )
        val networkRequestBuilder = NetworkRequest2.Builder(ApiEndpoint.Get)
        networkRequestBuilder.setUrl(urlString = "https://${networkClient.getCloudHost()}/${endpoint.fullPath}")
        networkRequestBuilder.setQueryParams(*queryParams.params)
        // Path parameters are passed through setQuery with a null value replaced by an empty
        // string.
        networkRequestBuilder.addPathParams(*pathParams.asList().map { it.first to (it.second ?: "")}.toTypedArray())
        // Default headers are added here and also passed to build, so both sets reach the request.
        networkClient.getDefaultHeaders().forEach { networkRequestBuilder.header(callHeader = it) }
        var request = networkRequestBuilder.build(
            networkClient.getCloudHost(),
            networkClient.getDefaultPathParameters(),
            networkClient.getDefaultHeaders()
        )
        // Decides for every attempt whether the client may refresh the token.
        val useRefreshToken = request.refreshTokenEnabled
        run {
            val type = typeInfo<List<DeviceGroupApiModel>?>()
            var redirectCount = 0
            // Follows redirects; every followed redirect and every attempt without a readable body
            // counts towards the limit of 5
            while (true) {
                // A new client is created for each attempt, including after redirects.
                val client = if (useRefreshToken) {
                    networkClient.createHttpClient()
                } else {
                    networkClient.createHttpClientWithoutRefreshToken()
                }
                val response = try {
                    networkClient.httpResponse(client, request)
                } catch (exception: Throwable) {
                    client.close()
                    throw exception
                }
                val status = response.status
                var location = response.headers[HttpHeaders.Location]
                // A body that cannot be converted to the list type is treated as no body rather
                // than an error.
                var result: List<DeviceGroupApiModel>? = try { response.call.bodyNullable(type) as List<DeviceGroupApiModel>? } catch (e: NoTransformationFoundException) { null } finally { client.close() }
                // A 302 with a Location header rewrites the request and discards any body, forcing
                // another attempt.
                if (status == HttpStatusCode.Found && location != null) {
                    location = location.also { request = networkClient.resolveRedirect(request, it) }
                    result = null
                } else {
                    // A 307 with a Location header retargets the request to another cloud
                    // environment instead.
                    if (status == HttpStatusCode.TemporaryRedirect && location != null) {
                        location = location.also { request = networkClient.withCloudEnvironment(request, it) }
                        result = null
                    }
                }
                // Every followed redirect counts, and so does every attempt without a readable
                // body.
                if (result == null) {
                    redirectCount++
                }
                // For example, five redirects or bodiless responses in a row end the loop with
                // IllegalArgumentException even if the last was a redirect.
                if (result != null || redirectCount >= 5) {
                    return result ?: throw IllegalArgumentException("No valid response after $redirectCount redirects")
                }
            }
        }
    }
}

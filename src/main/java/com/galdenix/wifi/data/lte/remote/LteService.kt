/*
 * Wraps a remote LTE service behind suspend functions. Each public method builds a NetworkRequest,
 * using urlRequest, endpointRequest or the builder directly, and passes it to execute. execute
 * opens a fresh HTTP client for every attempt and closes it again. It follows Location headers on
 * 307 and 429 responses and retries when no body can be read. It returns the decoded value
 * together with the response headers, and the public methods keep only the value. All hosts,
 * headers, clients and redirect resolution come from the injected NetworkClient.
 */
package com.galdenix.wifi.data.lte.remote

import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import com.galdenix.source.network.model.NetworkRequest
import com.galdenix.wifi.data.lte.remote.model.LteEnablementStateApiModel
import com.galdenix.wifi.data.lte.remote.model.LteStateResponseApiModel
import api.ApiEndpoint
import api.ResultWrapper
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import lte.remote.model.LteDataUsageResponseApiModel as DataUsage
import lte.remote.model.ElriTiaConfigurationResponseApiModel
import lte.remote.model.UpdateElriTiaConfigurationRequestApiModel as LteConfigurationsUpdate
import lte.remote.model.ElriTiaNetworkConfigurationResponseApiModel as LteNetworkConfigurations
import lte.remote.model.IspLast30DaysOutageInformationResponseApiModel as MonthlyLteUsageInformation
import lte.remote.model.LteSpeedHistoryApiModel as NetworkSpeedHistory
import lte.remote.model.UpdateElriTiaNetworkConfigurationRequestApiModel
import lte.remote.model.LteSignalStrengthApiModel as SignalStrengthInput
import model.SpeedHistoryRequest
import lte.remote.model.IspYearlyOutageInformationResponseApiModel as YearlyLteUsageInformation
import app.network.HttpEndpoints
import app.network.request.PathParams
import app.network.request.QueryParams
import app.network.request.RequestPath
import io.ktor.util.toMap

/**
 * Holds no mutable state beyond the client it is given, so concurrent calls share nothing except
 * what networkClient itself shares.
 */
class LteService(private val networkClient: NetworkClient) {
    suspend fun currentLteState(): LteStateResponseApiModel {
        // Goes through urlRequest with empty query and path params, so the URL is an absolute
        // https address built from the cloud host, unlike the endpointRequest calls that only set
        // a path.
        val networkRequest = urlRequest(
            apiEndpoint = ApiEndpoint.Get,
            path = HttpEndpoints.LteLocationRoute("currentState"),
            queryParams = QueryParams(),
            pathParams = PathParams()
        )
        return execute<LteStateResponseApiModel>(networkRequest).value
    }

    suspend fun disableService() {
        val networkRequest = endpointRequest(
            apiEndpoint = ApiEndpoint.Post,
            path = HttpEndpoints.LteLocationRoute("disable")
        )
        // The decoded Unit is discarded; callers see only normal completion or an exception thrown
        // from execute.
        execute<Unit>(networkRequest)
    }

    suspend fun enableService() {
        val networkRequest = endpointRequest(
            apiEndpoint = ApiEndpoint.Post,
            path = HttpEndpoints.LteLocationRoute("enable")
        )
        execute<Unit>(networkRequest)
    }

    /**
     * Reads the "supported" route, so this reports whether LTE can be enabled rather than whether
     * it currently is.
     */
    suspend fun enablementState(): LteEnablementStateApiModel {
        val networkRequest = endpointRequest(
            apiEndpoint = ApiEndpoint.Get,
            path = HttpEndpoints.LteLocationRoute("supported")
        )
        return execute<LteEnablementStateApiModel>(networkRequest).value
    }

    suspend fun lteConfigurations(): ElriTiaConfigurationResponseApiModel {
        val networkRequest = endpointRequest(
            apiEndpoint = ApiEndpoint.Get,
            path = HttpEndpoints.LteLocationRoute("configuration")
        )
        return execute<ElriTiaConfigurationResponseApiModel>(networkRequest).value
    }

    suspend fun lteNetworkConfigurations(): LteNetworkConfigurations {
        val networkRequest = endpointRequest(
            apiEndpoint = ApiEndpoint.Get,
            path = HttpEndpoints.LteLocationRoute("networkConfiguration")
        )
        return execute<LteNetworkConfigurations>(networkRequest).value
    }

    /**
     * Shares the dataUsage route with yearlyDataUsage; the two differ only in the type query
     * value, which is "monthly" here. The date strings are forwarded unchecked.
     */
    suspend fun monthlyDataUsage(startDate: String, endDate: String): DataUsage {
        val networkRequest = urlRequest(
            apiEndpoint = ApiEndpoint.Get,
            path = HttpEndpoints.LteLocationRoute("dataUsage"),
            queryParams = dateRangeParams(
                startDate = startDate,
                endDate = endDate,
                type = MONTHLY
            ),
            pathParams = PathParams()
        )
        return execute<DataUsage>(networkRequest).value
    }

    /**
     * Same ispOutageInfo route and query layout as yearlyLteUsageInformation, with type set to
     * "monthly".
     */
    suspend fun monthlyLteUsageInformation(
        startDate: String,
        endDate: String
    ): MonthlyLteUsageInformation {
        val networkRequest = urlRequest(
            apiEndpoint = ApiEndpoint.Get,
            path = HttpEndpoints.LteLocationRoute("ispOutageInfo"),
            queryParams = dateRangeParams(
                startDate = startDate,
                endDate = endDate,
                type = MONTHLY
            ),
            pathParams = PathParams()
        )
        return execute<MonthlyLteUsageInformation>(networkRequest).value
    }

    /**
     * granularity is sent as given, while the numeric limit is turned into its decimal string,
     * e.g. 20 becomes "20".
     */
    suspend fun networkSpeedHistory(speedTestHistoryRequest: SpeedHistoryRequest): NetworkSpeedHistory {
        val networkRequest = urlRequest(
            apiEndpoint = ApiEndpoint.Get,
            path = HttpEndpoints.LteLocationRoute("speedTests"),
            queryParams = QueryParams(
                parameters = *arrayOf(
                    "granularity" to speedTestHistoryRequest.granularity,
                    "limit" to speedTestHistoryRequest.limit.toString()
                )
            ),
            pathParams = PathParams()
        )
        return execute<NetworkSpeedHistory>(networkRequest).value
    }

    suspend fun signalStrength(): SignalStrengthInput {
        // Request building sits inside the try as well, but only ErrorResponseApiException is
        // caught; any other exception type propagates unchanged.
        return try {
            val networkRequest = endpointRequest(
                apiEndpoint = ApiEndpoint.Get,
                path = HttpEndpoints.LteLocationRoute("signalStrength")
            )
            execute<SignalStrengthInput>(networkRequest).value
        } catch (serverErrorApiException: ErrorResponseApiException) {
            // A 410 Gone status yields a default-constructed SignalStrengthInput instead of an
            // error. Every other status code is rethrown to the caller.
            if (serverErrorApiException.code == HttpStatusCode.Gone.value) {
                SignalStrengthInput()
            } else {
                throw serverErrorApiException
            }
        }
    }

    /**
     * Uses PUT on the speedTest route. Nothing is returned, so results must be fetched later
     * through networkSpeedHistory.
     */
    suspend fun startSpeedTest() {
        val networkRequest = endpointRequest(
            apiEndpoint = ApiEndpoint.Put,
            path = HttpEndpoints.LteLocationRoute("speedTest")
        )
        execute<Unit>(networkRequest)
    }

    suspend fun updateLteConfigurations(lteConfigurations: LteConfigurationsUpdate) {
        // Built by hand instead of through endpointRequest, because the request body has to be set
        // on the builder before build is called.
        val networkRequest = NetworkRequest.Builder(
            httpMethod = ApiEndpoint.Put
        ).apply {
            setPath(HttpEndpoints.LteLocationRoute("configuration"))
            body = lteConfigurations
        }.build(
            defaultHost = networkClient.getCloudHost(),
            defaultPathParams = networkClient.getDefaultPathParameters(),
            defaultHeaders = networkClient.getDefaultHeaders()
        )
        execute<Unit>(networkRequest)
    }

    suspend fun updateLteNetworkConfigurations(lteNetworkConfigurations: UpdateElriTiaNetworkConfigurationRequestApiModel) {
        val networkRequest = NetworkRequest.Builder(
            httpMethod = ApiEndpoint.Put
        ).apply {
            setPath(HttpEndpoints.LteLocationRoute("networkConfiguration"))
            body = lteNetworkConfigurations
        }.build(
            defaultHost = networkClient.getCloudHost(),
            defaultPathParams = networkClient.getDefaultPathParameters(),
            defaultHeaders = networkClient.getDefaultHeaders()
        )
        execute<Unit>(networkRequest)
    }

    suspend fun yearlyDataUsage(startDate: String, endDate: String): DataUsage {
        val networkRequest = urlRequest(
            apiEndpoint = ApiEndpoint.Get,
            path = HttpEndpoints.LteLocationRoute("dataUsage"),
            queryParams = dateRangeParams(
                startDate = startDate,
                endDate = endDate,
                type = YEARLY
            ),
            pathParams = PathParams()
        )
        return execute<DataUsage>(networkRequest).value
    }

    suspend fun yearlyLteUsageInformation(
        startDate: String,
        endDate: String
    ): YearlyLteUsageInformation {
        val networkRequest = urlRequest(
            apiEndpoint = ApiEndpoint.Get,
            path = HttpEndpoints.LteLocationRoute("ispOutageInfo"),
            queryParams = dateRangeParams(
                startDate = startDate,
                endDate = endDate,
                type = YEARLY
            ),
            pathParams = PathParams()
        )
        return execute<YearlyLteUsageInformation>(networkRequest).value
    }

    /**
     * Produces three query pairs in a fixed order: startDate, endDate, type. For example ("a",
     * "b", "yearly") gives startDate=a, endDate=b, type=yearly.
     */
    private fun dateRangeParams(
        startDate: String,
        endDate: String,
        type: String
    ) = QueryParams(
        parameters = *arrayOf(
            "startDate" to startDate,
            "endDate" to endDate,
            "type" to type
        )
    )

    private fun urlRequest(
        apiEndpoint: ApiEndpoint,
        path: RequestPath,
        queryParams: QueryParams,
        pathParams: PathParams
    ): NetworkRequest {
        // Sets an explicit https URL, query params, path params and headers on the builder, and
        // also passes the client defaults to build.
        return NetworkRequest.Builder(apiEndpoint)
            .apply {
                url("https://${networkClient.getCloudHost()}/${path.fullPath}")
                queryParams(*queryParams.params)
                pathParams(
                    *pathParams.asList().map {
                        // Path parameters with a null value are sent as empty strings rather than
                        // being dropped.
                        it.first to (it.second ?: "")
                    }.toTypedArray()
                )
                // Every default header is added individually here, in addition to being handed to
                // build as defaultHeaders.
                networkClient.getDefaultHeaders().forEach {
                    header(it)
                }
            }.build(
                defaultHost = networkClient.getCloudHost(),
                defaultPathParams = networkClient.getDefaultPathParameters(),
                defaultHeaders = networkClient.getDefaultHeaders()
            )
    }

    private fun endpointRequest(apiEndpoint: ApiEndpoint, path: RequestPath): NetworkRequest {
        // Sets only the path and relies on build to fill in host, path params and headers from the
        // client defaults.
        return NetworkRequest.Builder(apiEndpoint)
            .apply {
                setPath(path)
            }
            .build(
                defaultHost = networkClient.getCloudHost(),
                defaultPathParams = networkClient.getDefaultPathParameters(),
                defaultHeaders = networkClient.getDefaultHeaders()
            )
    }

    /**
     * Declared inline with a reified T so that response.body can decode to the concrete type at
     * runtime.
     */
    private suspend inline fun <reified T : Any> execute(
        initialRequest: NetworkRequest
    ): ResultWrapper<T> {
        var currentRequest = initialRequest
        var nullResponseCount = 0
        // Follows Location headers of redirect statuses and retries while no body could be read
        while (true) {
            // The flag is read from initialRequest, not currentRequest, so redirected attempts
            // keep the original choice of refresh-token client.
            val client = if (initialRequest.refreshTokenEnabled) {
                networkClient.createHttpClient()
            } else {
                networkClient.createHttpClientWithoutRefreshToken()
            }

            // If sending fails, the per-attempt client is closed before the exception is rethrown,
            // so no client outlives its attempt.
            val response = try {
                networkClient.httpResponse(client, currentRequest)
            } catch (exception: Throwable) {
                client.close()
                throw exception
            }
            // Headers are copied before the body is read. Only the copy from the final response is
            // returned.
            val headers = response.headers.toMap()

            val result = try {
                // A body that cannot be converted to T becomes null. Any other decoding exception
                // still propagates, after finally has closed the client.
                response.body<T?>()
            } catch (exception: NoTransformationFoundException) {
                null
            } finally {
                client.close()
            }

            var validResult: T? = null
            when (response.status) {
                // A 307 with a Location header leaves validResult null, so the loop retries
                // against the request returned by resolveRedirect.
                HttpStatusCode.TemporaryRedirect -> {
                    val location = response.headers[HttpHeaders.Location]
                    if (location != null) {
                        currentRequest = networkClient.resolveRedirect(currentRequest, location)
                    } else {
                        validResult = result
                    }
                }
                // A 429 with a Location header is retried against withCloudEnvironment's request
                // rather than treated as a failure.
                HttpStatusCode.TooManyRequests -> {
                    val location = response.headers[HttpHeaders.Location]
                    if (location != null) {
                        currentRequest = networkClient.withCloudEnvironment(currentRequest, location)
                    } else {
                        validResult = result
                    }
                }

                else -> validResult = result
            }

            // The counter rises only when the body is null and is never reset. A redirect whose
            // body decoded does not advance it.
            if (result == null) {
                nullResponseCount += 1
            }
            // Worked case: if every attempt returns a null body, attempts 1 to 4 continue. On the
            // fifth the count reaches 5, the loop stops retrying and the next check throws.
            if (validResult == null && nullResponseCount < MAX_CONSECUTIVE_NULL_RESULTS) {
                continue
            }
            if (validResult == null) {
                throw IllegalArgumentException("No valid response after $nullResponseCount redirects")
            }

            // A non-null validResult is returned together with that attempt's headers, ending the
            // loop.
            return ResultWrapper(validResult, headers)
        }
    }

    private companion object {
        /**
         * Limits the number of null-body attempts execute tolerates before throwing
         * IllegalArgumentException.
         */
        const val MAX_CONSECUTIVE_NULL_RESULTS = 5
        const val MONTHLY = "monthly"
        const val YEARLY = "yearly"
    }
}

/*
 * Builds Ktor HTTP clients in two setups and runs the app's network requests through them, turning
 * failures into domain exceptions. Collaborators arrive as untyped Providers and are cast each
 * time they are read, so client building and the header, path and host getters fetch current
 * values on every call. A call goes from execute to httpResponse, which copies a NetworkRequest2
 * into an HttpRequestBuilder and runs it on whichever client the caller passes. The authenticated
 * client does not follow redirects, so callers rebuild the request from the Location header with
 * resolveRedirect or withCloudEnvironment; withCloudEnvironment also writes the target's cloud
 * environment id to preferences.
 */
package com.galdenix.source.network

import authentication.NetworkCallHeaderProviderSource
import cloud.CloudHostToCloudEnvironmentIdMapper
import com.galdenix.common.domain.exception.InternalServerErrorDomainException
import com.galdenix.common.domain.exception.NoInternetConnectionDomainException
import com.galdenix.source.network.feature.LocationAccessInterceptor
import com.galdenix.source.network.feature.TokenRefreshRequestInterceptor as TokenInterceptor
import com.galdenix.source.network.mapper.ErrorApiResponseToExceptionMapper
import com.galdenix.source.network.model.NetworkRequest as NetworkRequest2
import com.galdenix.source.network.model.NetworkRequest.Companion.withUrl
import javax.inject.Provider
import encoding.Base64Encoder
import app.network.HttpHeader
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.plugins.addDefaultResponseValidation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.HttpRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.toHttpDate
import io.ktor.http.Parameters
import io.ktor.http.Url
import io.ktor.http.parseUrlEncodedParameters
import io.ktor.serialization.kotlinx.json.json
import io.ktor.util.flattenEntries
import io.ktor.utils.io.charsets.MalformedInputException
import java.io.IOException
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import app.tracing.Logger2
import app.tracing.TimeEventLogger
import network.client.logging.NetworkClientLogger
import networkclient.knownErrorCodesKey
import api.ApiErrorResponse
import api.ApiEndpoint as ApiMethod
import networkmodel.ApiRequestMetadata
import network.model.ErrorLogEvent
import app.data.repository.LongKey
import app.data.repository.PreferenceStore
import app.data.repository.PrimitivePreferences
import app.data.repository.StringKey
import cloudenvironment.CloudEnvironmentConfigurationAccessor
import provider.DefaultNetworkCallHeaderProvider
import provider.DefaultPathParametersProvider
import app.network4.NoBody as NoNetworkRequestBody
import app.network.request.CallHeader
import app.network.request.PathParams
import app.network.request.QueryParams
import kotlinx.datetime.LocalDateTime
import app.serialization.DateSerializer
import networksource.NetworkConfigurationSource
import urlpath.setRequestPath

/**
 * Each Provider<*> must hand out the type it is cast to further down; a wrong binding only fails,
 * with a ClassCastException, when that member is first used.
 */
class NetworkClient(
    private val lazyCloudEnvironmentConfigurationAccessor: Provider<*>,
    private val lazyPrimitivePersistenceDataAccessor: Provider<*>,
    private val lazyErrorApiResponseToExceptionMapper: Provider<*>,
    private val lazyTokenRefresherProvider: Provider<*>,
    private val lazyDefaultNetworkCallHeaderProvider: Provider<*>,
    private val lazyDefaultPathParametersProvider: Provider<*>,
    private val lazyBase64Encoder: Provider<*>,
    private val lazyPrimitivePersistenceAccessor: Provider<*>,
    private val accessTokenPersistenceKey: StringKey,
    private val httpClientProvider: HttpClientProvider,
    private val plumeLogger: Logger2,
    private val authenticationStateAccessor: NetworkCallHeaderProviderSource,
    val sessionManager: TimeEventLogger?,
    private val cloudHostToCloudEnvironmentIdMapper: CloudHostToCloudEnvironmentIdMapper =
        CloudHostToCloudEnvironmentIdMapper(plumeLogger)
) {    val logger: Logger2
        get() = plumeLogger

    /**
     * Read anew on every access, so a change behind the provider shows up in the next request that
     * reads it.
     */
    val defaultHeaders: List<CallHeader>
        get() =
            (lazyDefaultNetworkCallHeaderProvider.get() as DefaultNetworkCallHeaderProvider).headers()

    val defaultPathParameters: PathParams
        get() = (lazyDefaultPathParametersProvider.get() as DefaultPathParametersProvider).pathParameters()

    /**
     * Resolves the cloud configuration on each read; nothing is cached in this class.
     */
    val cloudHost: String
        get() = (lazyCloudEnvironmentConfigurationAccessor.get() as CloudEnvironmentConfigurationAccessor)
            .getCloudConfiguration().host

    // The services call the client under these names too; each is one of the members above.
    val host: String
        get() = cloudHost

    val headers: List<CallHeader>
        get() = defaultHeaders

    val apiConfig: PathParams
        get() = defaultPathParameters

    val basePath: PathParams
        get() = defaultPathParameters

    /**
     * The JvmName is needed because the cloudHost property already compiles to a JVM getter named
     * getCloudHost, and the two signatures would clash; the same holds for the other two renamed
     * functions.
     */
    @JvmName("cloudHostValue")
    fun getCloudHost(): String = cloudHost

    @JvmName("defaultHeadersValue")
    fun getDefaultHeaders(): List<CallHeader> = defaultHeaders

    /**
     * No JvmName is needed here, because the JVM name defaultHeaders differs from the property
     * getter getDefaultHeaders.
     */
    fun defaultHeaders(): List<CallHeader> = defaultHeaders

    @JvmName("defaultPathParametersValue")
    fun getDefaultPathParameters(): PathParams = defaultPathParameters

    fun getApiHost(): String = cloudHost

    /** A client with the token refresh interceptor. */
    val authenticatedHttpClient: HttpClient
        get() = createHttpClient()

    /** A client without the token refresh interceptor. */
    val httpClient: HttpClient
        get() = createHttpClientWithoutRefreshToken()

    /**
     * Delegates to httpResponse; which interceptors and validators run depends only on which of
     * the two clients is passed in.
     */
    suspend fun execute(httpClient: HttpClient, networkRequest: NetworkRequest2): HttpResponse =
        httpResponse(httpClient, networkRequest)

    /** The request for a 302 target: query from the Location, no Authorization header. */
    @JvmName("resolveRedirectOf")
    fun resolveRedirect(networkRequest: NetworkRequest2, locationHeaderValue: String): NetworkRequest2 =
        networkRequest.resolveRedirect(locationHeaderValue)

    /**
     * Same result as resolveRedirect, under a second name.
     */
    fun followRedirect(networkRequest: NetworkRequest2, locationHeaderValue: String): NetworkRequest2 =
        networkRequest.resolveRedirect(locationHeaderValue)

    /** The request for a 307 target: the cloud environment of the Location becomes the stored one. */
    @JvmName("withCloudEnvironmentOf")
    fun withCloudEnvironment(networkRequest: NetworkRequest2, locationHeaderValue: String): NetworkRequest2 =
        networkRequest.withCloudEnvironment(locationHeaderValue)

    /**
     * Same as withCloudEnvironment, including its write of the environment id to preferences.
     */
    fun followOtherRedirect(networkRequest: NetworkRequest2, locationHeaderValue: String): NetworkRequest2 =
        networkRequest.withCloudEnvironment(locationHeaderValue)

    /**
     * Setup for the authenticated client. Redirects are off, so 3xx responses come back to the
     * caller. expectSuccess keeps its default here, so the custom validateResponse below is what
     * turns statuses of 400 and up into exceptions.
     */
    private val configureClient: HttpClientConfig<*>.() -> Unit = {
        followRedirects = false

        install(HttpTimeout) {
            // Caps the whole call, from sending to the end of the response, at 30 seconds.
            requestTimeoutMillis = 30000L
        }

        install(ContentNegotiation) {
            // This Json encodes request bodies and decodes response bodies on this client. Unknown
            // keys are skipped, null properties are left out when encoding, and lenient parsing
            // accepts loosely quoted input.
            json(
                Json {
                    prettyPrint = true
                    isLenient = true
                    ignoreUnknownKeys = true
                    explicitNulls = false
                    serializersModule = SerializersModule {
                        // Lets LocalDateTime properties marked @Contextual use DateSerializer.
                        contextual(LocalDateTime::class, DateSerializer)
                    }
                }
            )
        }

        install(TokenInterceptor) {
            // These provider reads run each time a client is built, because install blocks run
            // when the HttpClient is created.
            refresher = (lazyTokenRefresherProvider.get() as NetworkConfigurationSource).getConfiguration()
            defaultNetworkCallHeaderProvider = lazyDefaultNetworkCallHeaderProvider.get()
                    as DefaultNetworkCallHeaderProvider
            base64Encoder = lazyBase64Encoder.get() as Base64Encoder
            primitivePersistenceAccessor = lazyPrimitivePersistenceAccessor.get() as PreferenceStore
            // The qualified this picks the class's key, since the plugin config has its own
            // property with the same name.
            accessTokenPersistenceKey = this@NetworkClient.accessTokenPersistenceKey
        }
        install(LocationAccessInterceptor) {
            // Gets its encoder and store from the same providers as the token plugin; whether
            // these are shared instances depends on the providers.
            base64Encoder = lazyBase64Encoder.get() as Base64Encoder
            primitivePersistenceAccessor = lazyPrimitivePersistenceAccessor.get() as PreferenceStore
        }
        install(Logging) {
            // HEADERS logs request and response lines and headers, but not bodies.
            level = LogLevel.HEADERS
            logger = NetworkClientLogger(this@NetworkClient)
            // Authorization values are masked in the log output, whatever the case of the header
            // name.
            sanitizeHeader { header -> header.equals(HttpHeaders.Authorization, ignoreCase = true) }
        }
        addDefaultResponseValidation()
        HttpResponseValidator {
            // An error status throws here, so the success event below is logged only for statuses
            // under 400. For example, a 404 goes to throwServerErrorException and never reaches
            // the log call.
            validateResponse { response ->
                val request = response.call.request

                // Error statuses are turned into domain exceptions before the response is logged
                if (response.status.value >= 400) {
                    // Every status from 400 up, 5xx included, is wrapped there as a
                    // ClientRequestException, so server errors from this client take the
                    // client-error path.
                    throwServerErrorException(response)
                }

                plumeLogger.log(
                    ErrorLogEvent.SuccessfulResponse(
                        request.url.toString(),
                        response.status.value,
                        response.requestTime.toHttpDate(),
                        response.responseTime.toHttpDate()
                    )
                )
            }
            // Receives exceptions from the call together with their request; handleResponseError
            // always throws, so none are swallowed.
            handleResponseExceptionWithRequest { cause, request ->
                handleResponseError(cause, request)
            }
        }
    }

    /**
     * Setup without the token and location plugins and without the success log. expectSuccess =
     * true makes the default validation throw ClientRequestException for 4xx and
     * ServerResponseException for 5xx, which handleResponseError then maps. Redirects keep the
     * client default here.
     */
    private val withoutRefreshTokenHttpConfigureClient: HttpClientConfig<*>.() -> Unit = {
        install(HttpTimeout) {
            requestTimeoutMillis = 30000L
        }
        install(ContentNegotiation) {
            json(
                Json {
                    prettyPrint = true
                    isLenient = true
                    ignoreUnknownKeys = true
                    explicitNulls = false
                    serializersModule = SerializersModule {
                        contextual(LocalDateTime::class, DateSerializer)
                    }
                }
            )
        }
        install(Logging) {
            level = LogLevel.HEADERS
            logger = NetworkClientLogger(this@NetworkClient)
            sanitizeHeader { header -> header.equals(HttpHeaders.Authorization, ignoreCase = true) }
        }
        expectSuccess = true
        addDefaultResponseValidation()
        HttpResponseValidator {
            handleResponseExceptionWithRequest { cause, request ->
                handleResponseError(cause, request)
            }
        }
    }

    /**
     * Used only to decode error bodies in throwServerErrorFromBody. Unlike the client Json it is
     * not lenient, so malformed JSON fails and falls through to onFailure.
     */
    private val jsonDecodeBuilder = Json {
        encodeDefaults = true
        ignoreUnknownKeys = true
        explicitNulls = false
    }

    /**
     * Each call builds a new HttpClient. The authenticatedHttpClient and httpClient properties
     * call these on every read, so keeping a single instance is up to the caller.
     */
    fun createHttpClient(): HttpClient =
        httpClientProvider.invoke(configureClient)

    fun createHttpClientWithoutRefreshToken(): HttpClient =
        httpClientProvider.invoke(withoutRefreshTokenHttpConfigureClient)

    /**
     * The caller chooses the client, so this method itself does not decide between the
     * authenticated and unauthenticated setups.
     */
    suspend fun httpResponse(
        httpClient: HttpClient,
        networkRequest: NetworkRequest2
    ): HttpResponse {
        val requestBuilder = HttpRequestBuilder()
        val requestMetadata = ApiRequestMetadata.Metadata(
            networkRequest.endpoint,
            networkRequest.path
        )

        // The flag is true only if defaultHeaders holds a non-empty Authorization value. It is
        // read from the default headers, not from networkRequest.headers, and is false when no
        // such header exists.
        plumeLogger.log(
            ErrorLogEvent.Request(
                requestMetadata.describe(),
                defaultHeaders.firstOrNull { it.headerName.name == "Authorization" }
                    ?.value?.isNotEmpty() ?: false
            )
        )

        plumeLogger.debug(
            "API Request executed: \n\n" +
                    "Parsed API model: $this"
        )

        requestBuilder.apply {
            // This when is used as an expression, so every ApiMethod value needs a branch or the
            // code will not compile.
            method = when (networkRequest.endpoint) {
                ApiMethod.Delete -> HttpMethod.Delete
                ApiMethod.Get -> HttpMethod.Get
                ApiMethod.Patch -> HttpMethod.Patch
                ApiMethod.Post -> HttpMethod.Post
                ApiMethod.Put -> HttpMethod.Put
                ApiMethod.Head -> HttpMethod.Head
            }

            url {
                // baseUrl supplies the protocol and host the bare host name; the path and query
                // are added afterwards.
                protocol = networkRequest.baseUrl
                host = networkRequest.host

                // A blank path leaves the URL at the host root.
                if (!networkRequest.path.isBlank()) {
                    setRequestPath(networkRequest.path)
                }
                // append keeps repeated keys, so pairs (a,1) and (a,2) give a=1&a=2.
                networkRequest.queryParams.pairs.forEach { (key, value) ->
                    parameters.append(key, value)
                }
            }

            // Only the request's own headers are added here; append puts a value beside any
            // existing value with the same name.
            headers {
                networkRequest.headers.forEach { header ->
                    append(
                        header.headerName.name,
                        header.value
                    )
                }
            }

            // NoNetworkRequestBody marks a request without a payload, so no body is set; any other
            // body is passed to setBody.
            networkRequest.body.let { networkRequestBody ->
                if (networkRequestBody != NoNetworkRequestBody) {
                    setBody(networkRequestBody)
                }
            }
        }

        // execute without a block returns a response whose body can still be read after return.
        // Validation runs inside this call, so error statuses surface here as exceptions.
        return HttpStatement(requestBuilder, httpClient).execute()
    }

    /**
     * Ways to derive an Authorization value. Each takes the store and key as arguments, so the
     * strategy objects hold no preferences themselves.
     */
    sealed class AuthHeaderStrategy {
        /** Produces the "Authorization" header value, or null when there is none. */
        abstract fun buildAuthorization(primitivePersistenceAccessor: PreferenceStore,
                                        accessTokenPersistenceKey: StringKey): String?

        /** Uses the token already persisted. */
        object PersistedTokenStrategy: AuthHeaderStrategy() {
            // Returns the stored token text as it is, with no scheme prefix.
            override fun buildAuthorization(primitivePersistenceAccessor: PreferenceStore, accessTokenPersistenceKey: StringKey): String? =
                primitivePersistenceAccessor.readText(accessTokenPersistenceKey)
        }

        /** Uses the token given when the strategy was created. */
        data class Manual(val accessToken: String): AuthHeaderStrategy() {
            override fun buildAuthorization(primitivePersistenceAccessor: PreferenceStore, accessTokenPersistenceKey: StringKey): String? =
                accessToken
        }

        /** Basic auth built from the stored user id and the stored access token. */
        data class Basic(private val base64Encoder: Base64Encoder):
            AuthHeaderStrategy() {
            /**
             * The user id is read under StringKey.UserId, not under the key passed in; only the
             * password uses accessTokenPersistenceKey.
             */
            override fun buildAuthorization(primitivePersistenceAccessor: PreferenceStore,
                                            accessTokenPersistenceKey: StringKey): String? {
                val password = primitivePersistenceAccessor.readText(accessTokenPersistenceKey)

                // Example: a stored user id "u1" and token "t9" give "Basic " followed by the
                // encoding of "u1:t9".
                return "Basic " + base64Encoder.encode(
                    primitivePersistenceAccessor.readText(StringKey.UserId) + ":" + password
                )
            }
        }

        /** Never produces an Authorization value. */
        object NoAuthStrategy: AuthHeaderStrategy() {
            /**
             * The result is null even when a token is stored.
             */
            override fun buildAuthorization(primitivePersistenceAccessor: PreferenceStore,
                                            accessTokenPersistenceKey: StringKey): String? = null
        }
    }

    /**
     * createHttpClient and createHttpClientWithoutRefreshToken pass their setup block to it, and
     * the implementation decides how the client is built from it.
     */
    interface HttpClientProvider : (HttpClientConfig<*>.() -> Unit) -> HttpClient

    // Rebuilds the request for the redirect target, taking the query parameters from the location header
    @PublishedApi
    internal fun NetworkRequest2.resolveRedirect(locationHeaderValue: String): NetworkRequest2 {
        // The query comes only from this URL; the original request's query parameters are dropped.
        val newUrl = Url(locationHeaderValue)
        val newQueryParams =
            QueryParams(
                *Parameters.build {
                    // Parses and decodes the query, then flattens it so repeated keys become
                    // separate pairs. For example, "a=1&a=2&b=3" yields (a,1), (a,2), (b,3).
                    newUrl.encodedQuery
                        .parseUrlEncodedParameters()
                        .flattenEntries()
                        .forEach { (key, value) -> append(key, value) }
                }
                    .flattenEntries()
                    .map { it.first to it.second }
                    .toTypedArray()
            )
        // false sits in the slot where withCloudEnvironment passes isCacheable, and the set names
        // the Authorization header.
        return withUrl(
            newUrl,
            newQueryParams,
            false,
            setOf(HttpHeader.AuthorizationHeader.INSTANCE)
        )
    }

    @PublishedApi
    internal fun NetworkRequest2.withCloudEnvironment(
        locationHeaderValue: String
    ): NetworkRequest2 {

        // Only the Location host is used to map the environment id. The id is stored before the
        // request is rebuilt, so preferences change even if the new request is never sent.
        val newCloudBaseUrl = URLFromLocation(locationHeaderValue)

        // set global id in persistence
        val cloudEnvironmentId = cloudHostToCloudEnvironmentIdMapper
            .map(newCloudBaseUrl.host)
        (lazyPrimitivePersistenceAccessor.get() as PreferenceStore)
            .putString(StringKey.GlobalAuthCloudEnvironmentId, cloudEnvironmentId)

        // Keeps the original query parameters and cacheable flag and passes an empty header set,
        // unlike resolveRedirect.
        return withUrl(
            newCloudBaseUrl,
            queryParams,
            isCacheable,
            emptySet()
        )
    }

    private fun URLFromLocation(locationHeaderValue: String): Url = Url(locationHeaderValue)

    @Throws(
        ClientRequestException::class,
        NoInternetConnectionDomainException::class,
        InternalServerErrorDomainException::class
    )
    /**
     * Always throws; the Nothing return type lets the validator treat the call as an exit.
     */
    private fun handleResponseError(
        e: Throwable,
        responseInfo: HttpRequest
    ): Nothing =
        when (e) {
            is ClientRequestException -> {
                // The logged text assumes the body was already consumed. The original exception is
                // then rethrown unchanged.
                plumeLogger.log(
                    ErrorLogEvent.ResponseParsingError(
                        "Can't read response body as it was already read."
                    )
                )
                throw e
            }

            else -> {
                // Logged before mapping, so the event carries the raw exception and the request
                // URL.
                plumeLogger.log(
                    ErrorLogEvent.NonClientRequestError(
                        e.cause.toString(),
                        e.message.orEmpty(),
                        responseInfo.url,
                        e
                    )
                )

                // An IOException becomes NoInternetConnectionDomainException and a
                // ServerResponseException becomes InternalServerErrorDomainException; any other
                // exception is rethrown as it is.
                throw when(e) {
                    is IOException -> {
                        NoInternetConnectionDomainException(e)
                    }

                    is ServerResponseException -> {
                        InternalServerErrorDomainException(e)
                    }

                    else -> e
                }
            }
        }

    /**
     * Reads the body once and uses it for both the exception message and the JSON parse.
     */
    private suspend fun throwServerErrorException(response: HttpResponse) {
        // A body that cannot be decoded in its charset is replaced by a placeholder. That
        // placeholder then fails JSON parsing and ends in the onFailure path.
        val body = try {
            response.bodyAsText()
        } catch (ex: MalformedInputException) {
            "<body failed decoding>"
        }
        // A ClientRequestException is built for every status this method sees, 5xx included.
        val ex = ClientRequestException(response, body)
        throwServerErrorFromBody(ex, body)
    }

    private suspend fun throwServerErrorFromBody(clientRequestException: ClientRequestException, body: String) {
        val responseInfo = clientRequestException.response.request

        // Both branches throw, so this function never returns normally.
        runCatching {
            jsonDecodeBuilder.decodeFromString(
                ApiErrorResponse.serializer(),
                body
            )
        }
            .onSuccess { response ->
                val primitivePreferences = lazyPrimitivePersistenceDataAccessor.get() as PrimitivePreferences

                val exceptionMapper = lazyErrorApiResponseToExceptionMapper.get() as ErrorApiResponseToExceptionMapper

                // A missing known-codes list counts as empty.
                val knownErrors =
                    primitivePreferences.getComplexObject<List<String>?>(knownErrorCodesKey) ?: emptyList()

                // The mapper chooses the exception from the parsed error, the known codes, the
                // auth state, the stored token expiry and the request URL, with the original
                // exception passed along.
                throw exceptionMapper.toException(
                    response,
                    knownErrors,
                    authenticationStateAccessor.isSatisfied,
                    primitivePreferences.getLong(LongKey.AccessTokenExpireAt),
                    responseInfo.url,
                    clientRequestException
                )
            }
            .onFailure { error ->
                plumeLogger.log(
                    ErrorLogEvent.ResponseParsingError(
                        error.message
                            ?: error.cause?.message.toString()
                    )
                )
                // On any parse failure, placeholder body included, the ClientRequestException with
                // the raw body is rethrown.
                throw clientRequestException
            }
    }
}

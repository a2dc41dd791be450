/*
 * Exercises sign-in and the calls that follow it through the app's own network client over real
 * HTTP. The client is built lazily from the same two dependency modules the app uses, fed by an
 * in-memory preference store, so each call reads whatever tokens signIn wrote there. signIn must
 * run before any call that needs a session: it stores the access token, user id, expiry and
 * current location. readLocation relies on the client's default path parameters for {customerId}
 * and {locationId}. Other tests cover a refused password, token renewal, the node list, the e-mail
 * check and the login-options lookup.
 */
package com.galdenix.authentication.data.datasource.remote

import app.data.api.LoginRequestBody
import app.data.repository.*
import app.network.HttpEndpoints
import app.network.LocationPersistenceModel
import app.prefs.LocationKey
import app.tracing.NoOpLogger
import appversion.ApplicationVersionAccessor
import cloudenvironment.LocalePropertiesProvider
import com.galdenix.residential.di.remotesource.RemoteSourceProvider
import com.galdenix.source.network.NetworkClient
import com.galdenix.residential.di.remotesource.NetworkSourceDependencyModuleFactory
import com.galdenix.source.network.configuration.plume.di.PlumeNetworkSourceConfigurationDependencyModule
import com.galdenix.source.network.model.NetworkRequest
import api.ApiEndpoint
import app.network.client.KtorClientProvider
import app.network.client.TokenRefreshKtorClientAdapter
import cloudenvironment.CloudEnvironmentIdProvider
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import javax.inject.Provider
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import encoding.Base64Encoder
import errorchannel.ErrorChannelService
import io.ktor.client.statement.bodyAsText
import json.JsonCoder
import io.ktor.client.plugins.ClientRequestException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The app's preference store, kept in memory. */
private class MemoryStore : PreferenceStore {
    /**
     * One flat map keyed by each key's string serves every typed method below, so values written
     * under one key type can be read under another key type with the same string.
     */
    val m = HashMap<String, Any?>()
    override fun putBoolean(key: FeatureFlagKey, value: Boolean) { m[key.key] = value }
    /**
     * Tries the default key first, then each legacy key in order, and returns the first stored
     * string, or null when none is stored.
     */
    override fun readString(key: LegacyStringKey): String? =
        (listOf(key.defaultKey.key) + key.legacyKeys).firstNotNullOfOrNull { m[it] as String? }
    override fun remove(key: String) { m.remove(key) }
    override fun clear() = m.clear()
    /**
     * Int and float reads give constant zeros and their writes are dropped, so nothing in these
     * tests may depend on stored ints or floats.
     */
    override fun readInt(key: AuthorizedNodesCountKey): Int = 0
    override fun readFloat(key: FloatPersistenceKey): Float = 0f
    /**
     * A stored flag wins; with nothing stored, the key's own default applies.
     */
    override fun hasBoolean(key: FeatureFlagKey): Boolean = m[key.key] as Boolean? ?: key.defaultEnabled
    /**
     * With nothing stored the key's default is returned, which is what expiries read before signIn
     * sets them.
     */
    override fun readLong(key: LongKey): Long = (m[key.key] as Long?) ?: key.defaultValue
    override fun readText(key: StringKey): String? = m[key.key] as String?
    override fun putString(key: StringKey, value: String?) { m[key.key] = value }
    override fun putFloat(key: FloatPersistenceKey, value: Float) {}
    override fun putLong(key: LongKey, value: Long) { m[key.key] = value }
    override fun putInt(key: AuthorizedNodesCountKey, value: Int) {}
}


/**
 * Sign-in through the app's own network client, built by its own dependency module, against the
 * cloud stand-in (stubs/cloud) that the test run resolves the cloud host to.
 */
class AuthenticationServiceTest {

    /**
     * JUnit creates a new test-class instance per test, so each test starts with an empty store
     * and its own lazily built client.
     */
    private val store = MemoryStore()
    private val logger = NoOpLogger()
    /**
     * Wraps the same store and uses JsonCoder for object values such as the current location.
     */
    private val prefs = PrimitivePreferences(store, JsonCoder())

    /** The client as the application's component builds it, token refreshers included. */
    private val client: NetworkClient by lazy {
        // Arguments are positional. The lambdas for store, prefs and logger hand back these shared
        // instances, while the others build a new object on each get(). The host string passed
        // last is not what cloudHost reports later; the first test checks that.
        val configurationModule = PlumeNetworkSourceConfigurationDependencyModule.create(
            Provider<CloudEnvironmentIdProvider> { app.persistence.PrimitivePersistenceStringProvider(store) },
            Provider<LocalePropertiesProvider> { object : LocalePropertiesProvider { override fun getLanguage() = "en-US" } },
            Provider<ApplicationVersionAccessor> { object : ApplicationVersionAccessor { override fun getVersion() = "test" } },
            Provider<PreferenceStore> { store },
            Provider { prefs },
            Provider<app.tracing.Logger2> { logger },
            Provider<app.security.state.TitledTextSource> { RemoteSourceProvider() },
            ErrorChannelService(),
            Provider<cloudenvironment.CloudEnvironmentIdToConfigurationMapper> { app.prefs.CloudEnvironmentIdMapper(logger) },
            TokenRefreshKtorClientAdapter(KtorClientProvider()),
            "residential-app",
            "auth.cloud.example",
        )
        // Builds the network source module on top of the configuration module and keeps only its
        // network source.
        NetworkSourceDependencyModuleFactory(
            Provider<app.tracing.Logger2> { logger }, Provider { prefs }, Provider<PreferenceStore> { store },
            Provider { Base64Encoder() }, Provider { ErrorChannelService() },
            Provider<NetworkClient.HttpClientProvider> { KtorClientProvider() }, Provider { configurationModule },
        ).get().networkSource
    }

    /**
     * Logs in by password and checks the user id. It then writes into the store everything later
     * calls read from it: the access token, user id, token expiry and current location.
     */
    private suspend fun signIn() {
        val login = AuthenticationService(client).loginWithUserPass(
            LoginRequestBody(email = "alex.morgan@home.example", password = "Home-Wifi-2024"))
        assertEquals("65a1f0c2d4e5f60718293a4b", login.userId)
        store.putString(app.prefs.AccessTokenKey.INSTANCE, login.authToken)
        store.putString(StringKey.UserId, login.userId)
        // Expiry is now plus the lifetime in milliseconds, for example 3600 seconds gives now +
        // 3,600,000; a missing lifetime makes the expiry now itself.
        store.putLong(LongKey.AccessTokenExpireAt, System.currentTimeMillis() + (login.timeToLiveSeconds ?: 0L) * 1000)
        // Goes through prefs rather than the store because the location is an object encoded by
        // JsonCoder.
        prefs.setComplexObject(LocationKey.INSTANCE, LocationPersistenceModel("65a1f0c2d4e5f60718293a50"))
    }

    private suspend fun readLocation(): HttpResponse {
        // The path keeps both placeholders; they are filled from the client's default path
        // parameters, which come from what signIn stored.
        val request = NetworkRequest.Builder(ApiEndpoint.Get)
            .setEndpoint(HttpEndpoints.RequestPartNamed("{customerId}/locations/{locationId}"))
            .build(client.cloudHost, client.defaultPathParameters, client.defaultHeaders)
        return client.httpResponse(client.createHttpClient(), request)
    }

    /** A refresh token as the stand-in's login hands it out (the password flow itself keeps none). */
    private suspend fun refreshTokenFromTheCloud(): String {
        // A bare Ktor client posts straight to the login endpoint, outside the app's client,
        // because only this raw answer carries the refresh token.
        val answer = HttpClient().post("https://${client.cloudHost}/api/Customers/login") {
            contentType(ContentType.Application.Json)
            setBody("""{"email":"alex.morgan@home.example","password":"Home-Wifi-2024"}""")
        }.bodyAsText()
        // The !! throws if the answer has no refreshToken field, which fails the test.
        return Json.parseToJsonElement(answer).jsonObject["refreshToken"]!!.jsonPrimitive.content
    }

    @Test
    fun signInThenReadTheLocationWithTheToken() = runBlocking {
        // Checked before signIn: the host comes from the configuration module's environment
        // mapping, not from the host string passed when building it.
        assertEquals("api-gamma.prod.example", client.cloudHost)
        signIn()
        val response = readLocation()
        assertEquals(200, response.status.value)
        // The body must mention the location id signIn stored, which shows the path was filled
        // with the session's ids.
        assertTrue(response.bodyAsText().contains("65a1f0c2d4e5f60718293a50"))
    }

    /** An expired access token is renewed with the stored refresh token before the call goes out. */
    @Test
    fun anExpiredTokenIsRenewedBeforeTheCall() = runBlocking {
        signIn()
        // Kept so the end of the test can show that a different token replaced it.
        val expired = store.readText(app.prefs.AccessTokenKey.INSTANCE)
        store.putString(StringKey.RefreshToken, refreshTokenFromTheCloud())
        // The refresh token stays valid for an hour.
        store.putLong(LongKey.RefreshTokenExpiresAt, System.currentTimeMillis() + 3_600_000)
        // Setting the access-token expiry one second in the past forces renewal on the next call.
        store.putLong(LongKey.AccessTokenExpireAt, System.currentTimeMillis() - 1000)
        assertEquals(200, readLocation().status.value)
        // Renewal wrote a new token and a future expiry back into the same store the client reads.
        assertNotEquals(expired, store.readText(app.prefs.AccessTokenKey.INSTANCE))
        assertTrue(store.readLong(LongKey.AccessTokenExpireAt) > System.currentTimeMillis())
    }

    @Test
    fun wrongPasswordIsRefused() {
        // A refused login throws Ktor's ClientRequestException instead of returning a value;
        // runBlocking sits inside the lambda because assertThrows takes a plain function.
        val error = assertThrows(ClientRequestException::class.java) {
            runBlocking {
                AuthenticationService(client).loginWithUserPass(
                    LoginRequestBody(email = "alex.morgan@home.example", password = "wrong"))
            }
        }
        assertEquals(401, error.response.status.value)
    }

    /** The home's gateway and pods come back through the node service under the signed-in location. */
    @Test
    fun nodesOfTheSignedInLocation() = runBlocking {
        signIn()
        // Runs after signIn so the node service calls go out through the same client with the
        // stored session.
        val nodes = com.galdenix.wifi.data.node.datasource.remote.NodeService(
            client, mapper.NodeRenameRequestDataToApiMapper()).nodes()
        // single fails when no node, or more than one node, has the residential-gateway flag set;
        // a null flag counts as not set.
        val gateway = nodes.single { it.residentialGateway == true }
        assertEquals("GW2304A1B2C3", gateway.id)
        assertEquals("Living room", gateway.nickname)
        assertTrue(nodes.size > 1)
    }

    /** The sign-in screen's e-mail check: a known address goes on to the password, an unknown one doesn't. */
    @Test
    fun emailCheckTellsAKnownAddressFromAnUnknownOne() = runBlocking {
        // One profile-type mapper instance is shared by the two mappers below that take it.
        val profileTypes = app.location.mapper.ProfileTypeToApiMapper()
        val customers = com.galdenix.wifi.data.customer.remote.CustomerRemoteDataSource(
            com.galdenix.wifi.data.customer.CustomerService(client),
            app.deeplink.signup.PersonApiModelMapper(profileTypes),
            app.data.mapper.SsoSignInCustomerDataMapper(),
            app.deeplink.signup.UnsupportedPersonMapper(),
            app.deeplink.signup.NotificationSettingsApiMapper(profileTypes),
            JsonCoder())
        // The capitalised address still counts as known, so the letter case of the address does
        // not change this check.
        assertEquals(email.validation.EmailValidationState.PendingState, customers.emailState("Alex.Morgan@home.example"))
        // An address the cloud does not know gives ValidState, the result the sign-in screen gets
        // for an unknown address.
        assertEquals(email.validation.EmailValidationState.ValidState, customers.emailState("nobody@home.example"))
    }

    /** The e-mail entry screen asks the global sign-in host how an address signs in: by password, or not at all. */
    @Test
    fun loginOptionsOfAKnownAndAnUnknownAddress() = runBlocking {
        // Login options come from the global host passed here, not from the client's cloud host.
        // The answer passes through two mappers before it becomes a LegacyAuthState.
        val repository = com.galdenix.authentication.data.repository.GetAuthenticationTypeDataRepository(
            com.galdenix.authentication.datasource.datasource.AuthenticationTypeDataSource(
                com.galdenix.authentication.datasource.service.LoginOptionsService(client, "global-auth.global.service.example"),
                app.authentication.LoginTypesMapper(app.authentication.LegacyLoginTypeMapper())),
            app.data.mapper.LegacyAuthenticationMethodToDomainMapper(app.data.mapper.LoginTypeToDomainMapper()))
        val known = repository.authenticationType("alex.morgan@home.example")
        // known.toString() is the failure message, so a mismatch shows the state that came back.
        assertTrue(known.toString(), known is auth.domain2.LegacyAuthState.Legacy && known.loginTypes.isNotEmpty())
        assertEquals(auth.domain2.LegacyAuthState.Empty, repository.authenticationType("nobody@home.example"))
    }
}

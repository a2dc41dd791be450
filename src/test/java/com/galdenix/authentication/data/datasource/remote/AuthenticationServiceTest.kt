package com.galdenix.authentication.data.datasource.remote

import app.data.api.LoginRequestBody
import app.data.repository.*
import app.network.HttpEndpoints
import app.network.LocationPersistenceModel
import app.prefs.CustomerLocationProvider
import app.prefs.NetworkClientHeaderProvider
import app.prefs.LocationKey
import app.tracing.NoOpLogger
import appversion.ApplicationVersionAccessor
import cloudenvironment.LocalePropertiesProvider
import com.galdenix.residential.di.remotesource.RemoteSourceProvider
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.configuration.plume.provider.NetworkClientConfigurationDataAccessor
import com.galdenix.source.network.configuration.plume.provider.WifiCloudEnvironmentConfigurationAccessor
import com.galdenix.source.network.di.NetworkSourceDependencyModule
import com.galdenix.source.network.model.NetworkRequest
import api.ApiEndpoint
import app.network.client.KtorClientProvider
import encoding.Base64Encoder
import errorchannel.ErrorChannelService
import io.ktor.client.statement.bodyAsText
import json.JsonCoder
import io.ktor.client.plugins.ClientRequestException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import lazyprovider.lazyValue
import networksource.NetworkConfigurationSource
import refresh.TokenRefreshCheck

/** The app's preference store, kept in memory. */
private class MemoryStore : PreferenceStore {
    val m = HashMap<String, Any?>()
    override fun putBoolean(key: FeatureFlagKey, value: Boolean) { m[key.toString()] = value }
    override fun readString(key: LegacyStringKey): String? =
        (listOf(key.defaultKey.key) + key.legacyKeys).firstNotNullOfOrNull { m[it] as String? }
    override fun remove(key: String) { m.remove(key) }
    override fun clear() = m.clear()
    override fun readInt(key: AuthorizedNodesCountKey): Int = 0
    override fun readFloat(key: FloatPersistenceKey): Float = 0f
    override fun hasBoolean(key: FeatureFlagKey): Boolean = false
    override fun readLong(key: LongKey): Long = (m[key.toString()] as Long?) ?: 0L
    override fun readText(key: StringKey): String? = m[key.key] as String?
    override fun putString(key: StringKey, value: String?) { m[key.key] = value }
    override fun putFloat(key: FloatPersistenceKey, value: Float) {}
    override fun putLong(key: LongKey, value: Long) { m[key.toString()] = value }
    override fun putInt(key: AuthorizedNodesCountKey, value: Int) {}
}


/**
 * Sign-in through the app's own network client, built by its own dependency module, against the
 * cloud stand-in (stubs/cloud) that the test run resolves the cloud host to.
 */
class AuthenticationServiceTest {

    private val store = MemoryStore()
    private val logger = NoOpLogger()
    private val prefs = PrimitivePreferences(store, JsonCoder())

    private val client: NetworkClient by lazy {
        val configAccessor = NetworkClientConfigurationDataAccessor(
            object : ApplicationVersionAccessor { override fun getVersion() = "test" }, prefs)
        val locale = object : LocalePropertiesProvider { override fun getLanguage() = "en-US" }
        val cloudAccessor = WifiCloudEnvironmentConfigurationAccessor(
            app.persistence.PrimitivePersistenceStringProvider(store),
            app.prefs.CloudEnvironmentIdMapper(logger),
            RemoteSourceProvider(),
        )
        NetworkSourceDependencyModule.instance(
            lazyValue { logger }, lazyValue { prefs }, lazyValue { store },
            lazyValue { object : NetworkConfigurationSource { override fun getConfiguration() = object : TokenRefreshCheck {
                override suspend fun refreshTokenIfNeeded() = TokenRefreshCheck.Result.NotNeeded } } },
            lazyValue { Base64Encoder() }, lazyValue { ErrorChannelService() },
            KtorClientProvider(), lazyValue { null }, app.prefs.AccessTokenKey.INSTANCE,
            object : networksource.NetworkSourceConfigurationDependencyModule {
                override val headers get() = NetworkClientHeaderProvider(configAccessor, locale)
                override val cloudEnvironmentConfigurationAccessor get() = cloudAccessor
                override val customerLocationIdsProvider get() = CustomerLocationProvider(configAccessor)
            }).networkSource
    }

    private suspend fun signIn() {
        val login = AuthenticationService(client).loginWithUserPass(
            LoginRequestBody(email = "alex.morgan@home.example", password = "Home-Wifi-2024"))
        assertEquals("65a1f0c2d4e5f60718293a4b", login.userId)
        store.putString(app.prefs.AccessTokenKey.INSTANCE, login.authToken)
        store.putString(StringKey.UserId, login.userId)
        prefs.setComplexObject(LocationKey.INSTANCE, LocationPersistenceModel("65a1f0c2d4e5f60718293a50"))
    }

    @Test
    fun signInThenReadTheLocationWithTheToken() = runBlocking {
        assertEquals("api-gamma.prod.example", client.cloudHost)
        signIn()
        val request = NetworkRequest.Builder(ApiEndpoint.Get)
            .setEndpoint(HttpEndpoints.RequestPartNamed("{customerId}/locations/{locationId}"))
            .build(client.cloudHost, client.defaultPathParameters, client.defaultHeaders)
        val response = client.httpResponse(client.createHttpClient(), request)
        assertEquals(200, response.status.value)
        assertTrue(response.bodyAsText().contains("65a1f0c2d4e5f60718293a50"))
    }

    @Test
    fun wrongPasswordIsRefused() {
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
        val nodes = com.galdenix.wifi.data.node.datasource.remote.NodeService(
            client, mapper.NodeRenameRequestDataToApiMapper()).nodes()
        val gateway = nodes.single { it.residentialGateway == true }
        assertEquals("GW2304A1B2C3", gateway.id)
        assertEquals("Living room", gateway.nickname)
        assertTrue(nodes.size > 1)
    }

    /** The sign-in screen's e-mail check: a known address goes on to the password, an unknown one doesn't. */
    @Test
    fun emailCheckTellsAKnownAddressFromAnUnknownOne() = runBlocking {
        val profileTypes = app.location.mapper.ProfileTypeToApiMapper()
        val customers = com.galdenix.wifi.data.customer.remote.CustomerRemoteDataSource(
            com.galdenix.wifi.data.customer.CustomerService(client),
            app.deeplink.signup.PersonApiModelMapper(profileTypes),
            app.data.mapper.SsoSignInCustomerDataMapper(),
            app.deeplink.signup.UnsupportedPersonMapper(),
            app.deeplink.signup.NotificationSettingsApiMapper(profileTypes),
            JsonCoder())
        assertEquals(email.validation.EmailValidationState.PendingState, customers.emailState("Alex.Morgan@home.example"))
        assertEquals(email.validation.EmailValidationState.EmptyState, customers.emailState("nobody@home.example"))
    }
}

/*
 * Manages a guest captive portal network and a DravaTo Wi-Fi network through a remote data source,
 * and writes each remote result into a local store that reads and id lookups use first.
 * Create-or-update calls try a create first. Validation rejects a name already used by the secure
 * network or by a DravaTo network, and, for non-empty passwords, a reused password. An API status
 * 422 or an UnprocessedDomainException becomes IllegalWifiNetworkRequestDomainException, which
 * those calls answer by retrying as an update. Primary/secondary settings go through their own
 * source, and read flows emit cached data, remote data or both, depending on a fixed cache policy.
 */
package com.galdenix.wifi.data.wifinetwork.repository

import network3.BandwidthLimitDataModel
import network3.BandwidthLimitTypeDataModel
import network3.CaptivePortalNetworkDataModel as CaptivePortalNetwork
import cloudenvironment.CloudEnvironmentConfigurationAccessor
import cloudenvironment.requestFactory
import configuration.NetworkClientConfigurationAccessor
import com.galdenix.common.domain.base.model.exception.UnprocessedDomainException
import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import com.galdenix.wifi.data.wifinetwork.datasource.WifiNetworkRemoteDataSource
import com.galdenix.wifi.domain.core.model.CachePolicy
import com.galdenix.wifi.domain.wifinetwork.exception.DuplicatedWifiNameDomainException
import com.galdenix.wifi.domain.wifinetwork.exception.DuplicatedWifiPasswordDomainException
import com.galdenix.wifi.domain.wifinetwork.exception.IllegalWifiNetworkRequestDomainException
import device.mapping.DeviceListItemMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import app.storage.NetworkDataRepository
import locationcapabilities.LocationCapabilitiesSource
import mapper.guestnetwork.GuestNetworkDataModelMapper
import mapper.guestnetwork.GuestNetworkDataToDomainMapper
import mapper.guestnetwork.GuestNetworkDomainToDataModelMapper
import passwordsource.WifiPasswordSource
import app.data.repository.PreferenceStore
import app.data.repository.StringKey
import app.wifi.model.PrimarySecondaryNetworksDomainModel
import app.wifi.model.PrimarySecondaryNetworksRequestDomainModel
import app.data.mapper.ExceptionToDomainExceptionMapper as ErrorDataToDomainMapper
import app.wifi.mapping.PasswordInvitationToUiMapper
import dravato.DravaToWifiNetworkDataModel
import wifinetwork.mapper.SecureWifiNetworkMapper
import app.wifi.model2.GuestWifiNetworkDomainModel
import app.wifi.model2.DravaToWifiNetworkDomainModel
import app.wifi.model2.SetupCaptivePortalNetworkRequestDomainModel
import app.wifi.model2.SetupCaptivePortalNetworkResult
import app.wifi.model2.SetupDravaToNetworkResult
import app.wifi.model2.SetupWifiRequestDomainModel
import wifirepository.SecondaryWifiNetworkRepository
import networksource.PrimarySecondaryWifiSource
import wifinetwork.WifiNetworkSource

/**
 * All fields are read-only references, so the only state shared between calls is the local data
 * source. Create, update and remote reads write it, and the id lookups read it before going
 * remote.
 */
class SecondaryWifiNetworkDataRepository(
    private val cloudEnvironmentConfigurationAccessor: CloudEnvironmentConfigurationAccessor,
    private val remoteDataSource: WifiNetworkRemoteDataSource,
    private val localDataSource: NetworkDataRepository,
    private val wifiNetworkSource: WifiNetworkSource,
    private val primarySecondaryWifiSource: PrimarySecondaryWifiSource,
    private val wifiPasswordSource: WifiPasswordSource,
    private val locationCapabilitiesSource: LocationCapabilitiesSource,
    private val primitivePersistenceAccessor: PreferenceStore,
    private val networkClientConfigurationAccessor: NetworkClientConfigurationAccessor,
    private val setupWifiRequestDomainToDataModelMapper: SecureWifiNetworkMapper,
    private val setupCaptivePortalNetworkRequestDomainToDataMapper: GuestNetworkDomainToDataModelMapper,
    private val dravaToWifiNetworkDataToDomainMapper: DeviceListItemMapper,
    private val guestWifiNetworkDataToDomainMapper: GuestNetworkDataToDomainMapper,
    private val primarySecondaryNetworksRequestDomainToDataMapper: GuestNetworkDataModelMapper,
    private val primarySecondaryNetworksDataToDomainMapper: PasswordInvitationToUiMapper,
    private val primarySecondaryNetworksDataToDomainExceptionMapper: ErrorDataToDomainMapper,
) : SecondaryWifiNetworkRepository {

    /**
     * Fetches remotely, which also overwrites the cached captive portal list, and reports true
     * only for a non-blank SSID. The empty-list placeholder has a blank SSID, so no network gives
     * false. Any failure also gives false instead of propagating.
     */
    override suspend fun hasGuestNetwork(): Boolean {
        return try {
            guestNetworkFromRemote().ssid.isNotBlank()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Same pattern as hasGuestNetwork, but it tests the networkId. The placeholder for an empty
     * remote list has a blank id and so gives false.
     */
    override suspend fun hasDravaToNetwork(): Boolean {
        return try {
            dravaToNetworkFromRemote().networkId.isNotBlank()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Waits for the first non-null value of the source's flow and maps it. Any failure, including
     * the one first() raises when the flow completes without a non-null value, is rethrown through
     * the exception mapper, so callers only see mapped exceptions.
     */
    override suspend fun primarySecondaryNetworks(): PrimarySecondaryNetworksDomainModel {
        return try {
            primarySecondaryNetworksDataToDomainMapper.toDomain(
                primarySecondaryWifiSource.getPrimarySecondaryNetworks()
                    .filterNotNull()
                    .first()
            )
        } catch (e: Exception) {
            throw primarySecondaryNetworksDataToDomainExceptionMapper.toDomain(e)
        }
    }

    private suspend fun createCaptivePortalNetwork(request: SetupCaptivePortalNetworkRequestDomainModel) {
        val createCaptivePortalNetwork = try {
            validateWifiNetworkRequest(request.ssid, "")
            remoteDataSource.createCaptivePortalNetwork(
                setupCaptivePortalNetworkRequestDomainToDataMapper.toData(request)
            )
        } catch (e: Exception) {
            throw e.toDomainException()
        }
        localDataSource.setCaptivePortalNetworkDataModelList(listOf(createCaptivePortalNetwork))
    }

    private suspend fun createDravaToNetwork(request: SetupWifiRequestDomainModel) {
        try {
            validateWifiNetworkRequest(request.ssid, request.encryptionKey)
            val dravaToWifiNetwork = remoteDataSource.createDravaToWifiNetwork(
                setupWifiRequestDomainToDataModelMapper.toData(request)
            )
            localDataSource.setDravaToWifiNetworkDataModelList(
                listOf(
                    dravaToWifiNetwork
                )
            )
        } catch (e: Exception) {
            throw e.toDomainException()
        }
    }

    /**
     * The remote list replaces the cached captive portal list before mapping, even when it is
     * empty.
     */
    private suspend fun guestNetworkFromRemote(): GuestWifiNetworkDomainModel {
        val guestWifiNetwork = try {
            remoteDataSource.guestWifiNetwork().also {
                localDataSource.setCaptivePortalNetworkDataModelList(it)
            }
        } catch (e: Exception) {
            throw e.toDomainException()
        }

        // With no remote entry, a placeholder is mapped instead: enabled, blank id and SSID, and a
        // percentage bandwidth limit of 20.0 for download and upload. Callers therefore always get
        // a model, never null.
        return guestWifiNetworkDataToDomainMapper.toDomain(
            GuestNetworkDataToDomainMapper.MapperInput(
                guestDataModel = guestWifiNetwork.firstOrNull()
                    ?: CaptivePortalNetwork(
                        networkId = "",
                        ssid = "",
                        isEnabled = true,
                        bandwidthLimit = BandwidthLimitDataModel(
                            isEnabled = true,
                            type = BandwidthLimitTypeDataModel.Percentage,
                            download = 20.0,
                            upload = 20.0
                        )
                    ),
                loginPortalUrl = userAgent()
            )
        )
    }

    private suspend fun guestNetworkId(): String {
        return localDataSource.getCaptivePortalNetworkDataModel()?.networkId
            ?: remoteDataSource.guestWifiNetwork().firstOrNull()?.networkId
            ?: throw IllegalStateException("There is no GuestNetwork setup. Please setup a GuestNetwork first.")
    }

    private suspend fun dravaToNetworkFromRemote(): DravaToWifiNetworkDomainModel {
        val dravaToWifiNetwork = try {
            remoteDataSource.dravaToWifiNetwork().also {
                localDataSource.setDravaToWifiNetworkDataModelList(it)
            }
        } catch (e: Exception) {
            throw e.toDomainException()
        }

        // An empty remote list maps to a disabled placeholder with a blank networkId.
        // hasDravaToNetwork treats that as having no network.
        return dravaToWifiNetworkDataToDomainMapper.toDomain(
            dravaToWifiNetwork.firstOrNull()
                ?: DravaToWifiNetworkDataModel(
                    networkId = "",
                    ssid = "",
                    password = "",
                    isEnabled = false
                )
        )
    }

    /**
     * Same cache-first lookup, but first() throws when the remote returns no entry, with no
     * explanatory message.
     */
    private suspend fun dravaToNetworkId(): String {
        return localDataSource.getDravaToWifiNetworkDataModel()?.networkId
            ?: remoteDataSource.dravaToWifiNetwork().first().networkId
    }

    private suspend fun updateCaptivePortalNetwork(request: SetupCaptivePortalNetworkRequestDomainModel) {
        try {
            validateWifiNetworkRequest(request.ssid, "")
            val updateCaptivePortalNetwork = remoteDataSource.updateCaptivePortalNetwork(
                setupCaptivePortalNetworkRequestDomainToDataMapper.toData(request),
                guestNetworkId()
            )
            localDataSource.setCaptivePortalNetworkDataModelList(listOf(updateCaptivePortalNetwork))
        } catch (e: Exception) {
            throw e.toDomainException()
        }
    }

    /**
     * Validates with the real encryption key, so the password check applies here too. The id comes
     * from the cache, or from the first remote entry.
     */
    private suspend fun updateDravaToNetwork(request: SetupWifiRequestDomainModel) {
        try {
            validateWifiNetworkRequest(request.ssid, request.encryptionKey)
            val updateDravaToWifiNetwork = remoteDataSource.updateDravaToWifiNetwork(
                setupWifiRequestDomainToDataModelMapper.toData(request),
                dravaToNetworkId()
            )
            localDataSource.setDravaToWifiNetworkDataModelList(
                listOf(updateDravaToWifiNetwork)
            )
        } catch (e: Exception) {
            throw e.toDomainException()
        }
    }

    /**
     * Only the first value of the secure network source is compared. The DravaTo lookup runs only
     * for an empty password, that is for captive portal requests, and picks the entry with the
     * same SSID. For DravaTo requests dravaToNetwork stays null, so they are compared against the
     * secure network alone.
     */
    private suspend fun validateWifiNetworkRequest(ssid: String, password: String) {
        val secureNetwork = wifiNetworkSource.get().first()
        val dravaToNetwork = if (password.isEmpty()) {
            remoteDataSource.dravaToWifiNetwork().firstOrNull {
                it.ssid == ssid
            }
        } else null

        // The name check comes first, so a request that matches both name and password reports a
        // duplicate name. Example: a captive portal request for SSID "Home" while a DravaTo
        // network named "Home" exists throws DuplicatedWifiNameDomainException.
        when {
            ssid == secureNetwork.ssid || ssid == dravaToNetwork?.ssid -> {
                throw DuplicatedWifiNameDomainException()
            }
            // An empty password is not compared, so a captive portal request never fails as a
            // duplicate password.
            password.isNotEmpty() &&
                    (password == secureNetwork.password || password == dravaToNetwork?.password) -> {
                throw DuplicatedWifiPasswordDomainException()
            }
        }
    }

    /**
     * The refreshes run in order only after the update succeeds. An exception from the update
     * skips both and is not mapped here, unlike in primarySecondaryNetworks.
     */
    override suspend fun updatePrimarySecondaryNetworks(request: PrimarySecondaryNetworksRequestDomainModel) {
        primarySecondaryWifiSource.updatePrimarySecondaryNetworks(
            primarySecondaryNetworksRequestDomainToDataMapper.toData(request)
        )

        wifiPasswordSource.refresh()
        locationCapabilitiesSource.refresh()
    }

    /**
     * A duplicate name becomes a result value. An IllegalWifiNetworkRequestDomainException from
     * the create switches to an update. There is no duplicate-password branch because captive
     * portal validation always passes an empty password.
     */
    override suspend fun createOrUpdateCaptivePortalNetwork(
        request: SetupCaptivePortalNetworkRequestDomainModel
    ): SetupCaptivePortalNetworkResult {
        return try {
            createCaptivePortalNetwork(request)
            SetupCaptivePortalNetworkResult.Success
        } catch (e: Exception) {
            when (e) {
                is DuplicatedWifiNameDomainException -> SetupCaptivePortalNetworkResult.DuplicatedWifiName
                is IllegalWifiNetworkRequestDomainException -> {
                    // This update runs inside the catch branch. Its failures, including a
                    // duplicate name from its own validation or another converted 422, propagate
                    // as exceptions rather than as result values.
                    updateCaptivePortalNetwork(request)
                    SetupCaptivePortalNetworkResult.Success
                }
                else -> throw e
            }
        }
    }

    /**
     * Same create-then-update flow for the DravaTo network. Because a password is validated here,
     * a duplicate password also maps to a result value.
     */
    override suspend fun createOrUpdatePriroVan(
        request: SetupWifiRequestDomainModel
    ): SetupDravaToNetworkResult {
        return try {
            createDravaToNetwork(request)
            SetupDravaToNetworkResult.Success
        } catch (e: Exception) {
            when (e) {
                is DuplicatedWifiNameDomainException -> SetupDravaToNetworkResult.DuplicatedWifiName
                is DuplicatedWifiPasswordDomainException -> SetupDravaToNetworkResult.DuplicatedWifiPassword
                is IllegalWifiNetworkRequestDomainException -> {
                    // As with the captive portal, exceptions from this update escape the method
                    // instead of becoming results.
                    updateDravaToNetwork(request)
                    SetupDravaToNetworkResult.Success
                }
                else -> throw e
            }
        }
    }

    /**
     * The flow is cold: nothing is read until it is collected, and each collection runs the
     * selected branch again. Cache-only branches emit nothing when the store is empty. The
     * combined branch emits the cached value and then the remote one, and fetching the remote
     * value also rewrites the cache.
     */
    override fun dravaToNetwork(): Flow<DravaToWifiNetworkDomainModel> {
        val cachePolicy = CachePolicy.CACHE_THEN_NETWORK
        return flow {
            // branches follow the declaration order of CachePolicy
            when (cachePolicy.ordinal) {
                0, 2 -> {
                    val wifiNetwork = localDataSource.getDravaToWifiNetworkDataModel()
                    wifiNetwork?.let { emit(dravaToWifiNetworkDataToDomainMapper.toDomain(it)) }
                }
                1 -> {
                    emit(dravaToNetworkFromRemote())
                }
                3 -> {
                    val wifiNetwork = localDataSource.getDravaToWifiNetworkDataModel()
                    wifiNetwork?.let { emit(dravaToWifiNetworkDataToDomainMapper.toDomain(it)) }
                    emit(dravaToNetworkFromRemote())
                }
                4 -> {
                    TODO()
                }
            }
        }
    }

    /**
     * Mirrors dravaToNetwork, except that ordinals 3 and 4 share the cached-then-remote branch.
     * Mapping also attaches the user-agent value built by userAgent().
     */
    override fun guestNetwork(): Flow<GuestWifiNetworkDomainModel> {
        val cachePolicy = CachePolicy.CACHE_THEN_NETWORK
        return flow {
            // branches follow the declaration order of CachePolicy
            when (cachePolicy.ordinal) {
                0, 2 -> {
                    guestNetworkFromLocal()?.let { emit(it) }
                }
                1 -> {
                    emit(guestNetworkFromRemote())
                }
                3, 4 -> {
                    guestNetworkFromLocal()?.let { emit(it) }
                    emit(guestNetworkFromRemote())
                }
            }
        }
    }

    /**
     * Prefers the access token and user id stored in preferences and falls back to the client
     * configuration's auth id and customer id. Each chosen value goes through toString() before it
     * is passed to the builder, together with the app version.
     */
    private fun userAgent(): String {
        return cloudEnvironmentConfigurationAccessor.requestFactory.builder.userAgent(
            accessToken = (primitivePersistenceAccessor.readText(StringKey.LocationBasedManagerAccessToken)
                ?: networkClientConfigurationAccessor.getAuthId()).toString(),
            userId = (primitivePersistenceAccessor.readText(StringKey.LocationBasedManagerUserId)
                ?: networkClientConfigurationAccessor.getCustomerId()).toString(),
            applicationVersionName = networkClientConfigurationAccessor.getAppVersion()
        )
    }

    /**
     * Returns null when nothing is cached, which lets the flows skip an emission. Unlike the
     * remote path, it never substitutes a placeholder.
     */
    private fun guestNetworkFromLocal(): GuestWifiNetworkDomainModel? {
        return localDataSource.getCaptivePortalNetworkDataModel()?.let {
            guestWifiNetworkDataToDomainMapper.toDomain(
                GuestNetworkDataToDomainMapper.MapperInput(
                    guestDataModel = it,
                    loginPortalUrl = userAgent()
                )
            )
        }
    }

    /**
     * Only an API error with status 422 and UnprocessedDomainException are converted, into the
     * signal the create-or-update methods use to switch to an update. Every other throwable,
     * including the duplicate-name and duplicate-password exceptions, is returned unchanged so
     * callers can still match them.
     */
    private fun Throwable.toDomainException(): Throwable {
        return when {
            (this is ErrorResponseApiException && this.code == 422) ||
                    this is UnprocessedDomainException -> {
                IllegalWifiNetworkRequestDomainException()
            }
            else -> {
                this
            }
        }
    }
}

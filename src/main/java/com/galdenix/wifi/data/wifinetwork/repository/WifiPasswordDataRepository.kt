/*
 * Implements the wifi password repository on top of a password source and a device source, reading
 * each by taking the first value their flows emit and turning data models into domain models with
 * injected mappers. Every write first rebuilds the dashboard to check for a duplicate key or zone
 * description, and throws a domain exception if it finds one. Only then does it send a mapped
 * request to the password source and map the reply against a fresh device list. Both
 * password-creating calls refresh the location capabilities source once the new passwords have
 * been mapped.
 */
package com.galdenix.wifi.data.wifinetwork.repository

import wifi.brabetec.data.BrabeTecDashboardItem
import wifi.brabetec.data.BrabeTecPasswordDataModel
import wifi.brabetec.data.PasswordInvitationRequestDataModel
import wifi.brabetec.domain.BrabeTecDetails
import wifi.brabetec.domain.BrabeTecPasswordDomainModel
import wifi.brabetec.domain.BrabeTecRequest
import wifi.brabetec.domain.PasswordInvitationDomainModel
import wifi.brabetec.domain.WifiDashboard
import wifi.brabetec.domain.WifiPasswordCreateBrabeTecRequestDomainModel
import wifi.brabetec.domain.WifiPasswordRequestDomainModel
import password.CyviVanFeatureResolver
import cloudconfig.CloudConfigurationAccessor
import com.galdenix.wifi.data.device.model.DeviceDataModel
import com.galdenix.wifi.domain.wifinetwork.exception.DuplicatedGuestGroupDomainException
import com.galdenix.wifi.domain.wifinetwork.exception.DuplicatedPasswordDomainException
import app.config.LegacyConfigKey
import devicesource.DeviceSource
import app.speedtest2.FeatureCapabilityState.LegacyCapabilityChecker as FeatureCapabilityChecker
import app.speedtest2.StateProvider
import kotlinx.coroutines.flow.first
import locationcapabilities.LocationCapabilitiesSource
import app.wifi.mapping.BrabeTecApiDataMapper
import app.wifi.mapping.BrabeTecCopyMapper
import app.wifi.mapping.BrabeTecDataToDomainMapper
import app.wifi.mapping.BrabeTecDomainMapper
import app.wifi.mapping.BrabeTecInfoDataMapper
import app.wifi.mapping.BrabeTecPasswordDataToDomainMapper
import app.wifi.mapping.BrabeTecRequestMapper
import app.wifi.mapping.GuestBrabeTecMapper
import app.wifi.mapping.PasswordDevicesInput
import app.wifi.mapping.PasswordInvitationDataToDomainMapper
import app.wifi.mapping.WifiDashboardDataToDomainMapper
import wifipassword.WifiPasswordRepository
import passwordsource.WifiPasswordSource
import app.wifi.mapping2.WifiNetworkInputMapper

/**
 * Holds no mutable state besides its injected collaborators, so each call fetches the dashboard
 * and devices again rather than reusing earlier results.
 */
class WifiPasswordDataRepository(
    private val wifiPasswordSource: WifiPasswordSource,
    private val deviceSource: DeviceSource,
    private val locationCapabilitiesSource: LocationCapabilitiesSource,
    private val featureStateSource: StateProvider,
    private val wifiDashboardDataToDomainMapper: WifiDashboardDataToDomainMapper,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val brabeTecPasswordDataToDomainMapper: BrabeTecPasswordDataToDomainMapper,
    private val wifiCreatePasswordDomainToDataModelMapper: BrabeTecCopyMapper,
    private val wifiCreateGuestPasswordDomainToDataModelMapper: GuestBrabeTecMapper,
    private val wifiUpdatePasswordDomainToDataModelMapper: BrabeTecApiDataMapper,
    private val wifiDeletePasswordDomainToDataModelMapper: BrabeTecRequestMapper,
    private val passwordInvitationDataToDomainModelMapper: PasswordInvitationDataToDomainMapper,
    private val brabeTecDomainModelToPasswordDetailsDomainMapper: BrabeTecDomainMapper,
    private val wifiPasswordCreateBrabeTecRequestDomainToDataMapper: BrabeTecInfoDataMapper,
    private val brabeTecRequestDomainToDataMapper: WifiNetworkInputMapper,
    private val brabeTecDataToDomainMapper: BrabeTecDataToDomainMapper
) : WifiPasswordRepository {

    /**
     * The source returns the remaining items after the deletion, and each one is mapped to a
     * domain model. The device list is fetched inside the lambda, so the device flow is read once
     * per item.
     */
    override suspend fun deleteAccessZones(brabeTecId: String) =
        wifiPasswordSource.deleteBrabeTec(brabeTecId).map { dataModel ->
            brabeTecDataToDomainMapper.map(
                BrabeTecDataToDomainMapper.MapperInput(
                    brabeTec = dataModel,
                    devices = deviceSource.get().first()
                )
            )
        }

    override suspend fun updateBrabeTec(
        brabeTecRequestModel: BrabeTecRequest
    ): BrabeTecDetails {
        // Zones whose id equals the request's id are left out of the match, so saving a zone with
        // its own unchanged description does not count as a duplicate.
        if (isExistingDescriptionExcludingId(
                id = brabeTecRequestModel.id,
                description = brabeTecRequestModel.description
            )
        ) {
            throw DuplicatedGuestGroupDomainException()
        }
        val brabeTecRequestDataModel = brabeTecRequestDomainToDataMapper.map(brabeTecRequestModel)
        val brabeTecDataModel = wifiPasswordSource.updateBrabeTec(brabeTecRequestDataModel)
        // Devices are fetched after the update returns, so the mapping reflects the device list as
        // it is at that point.
        val devices = deviceSource.get().first()
        return mapBrabeTec(
            brabeTec = brabeTecDataModel,
            devices = devices
        )
    }

    /**
     * Finds the zone that owns the key in a freshly built dashboard, then asks the source for an
     * invitation for that key and zone pair. If no zone holds the key, error throws an
     * IllegalStateException before any invitation is requested.
     */
    override suspend fun createPasswordInvitationById(keyId: Int): PasswordInvitationDomainModel {
        val passwordData = wifiPasswordData()
        val brabeTec = findBrabeTecByEntryId(
            accessZones = passwordData.accessZones,
            id = keyId
        ) ?: error("There is no access zone for this key id.")
        val passwordInvitationDataModel = wifiPasswordSource.createPasswordInvitation(
            PasswordInvitationRequestDataModel(
                keyId = keyId,
                zoneId = brabeTec?.id.toString()
            )
        )
        return passwordInvitationDataToDomainModelMapper.map(
            PasswordInvitationDataToDomainMapper.PasswordInvitationInput(
                dataModel = passwordInvitationDataModel,
                brabeTecDescription = brabeTec?.description.orEmpty()
            )
        )
    }

    /**
     * A new zone has no id to exclude yet, so its description is compared against every existing
     * zone.
     */
    suspend fun createBrabeTec(
        brabeTec: WifiPasswordCreateBrabeTecRequestDomainModel
    ): BrabeTecDetails {
        if (isExistingDescription(description = brabeTec.description)) {
            throw DuplicatedGuestGroupDomainException()
        }
        val dataModel =
            wifiPasswordCreateBrabeTecRequestDomainToDataMapper.map(brabeTec)
        val brabeTecDataModel = wifiPasswordSource.createBrabeTec(dataModel)
        val devices = deviceSource.get().first()
        return mapBrabeTec(
            brabeTec = brabeTecDataModel,
            devices = devices
        )
    }

    override suspend fun createGuestWifiPassword(
        request: WifiPasswordCreateBrabeTecRequestDomainModel
    ): List<BrabeTecPasswordDomainModel> {
        // The key check runs before the description check, so a request that duplicates both
        // raises DuplicatedPasswordDomainException.
        if (isExistingPassword(encryptionKey = request.encryptionKey)) {
            throw DuplicatedPasswordDomainException()
        }
        if (isExistingDescription(description = request.description)) {
            throw DuplicatedGuestGroupDomainException()
        }
        // The zone is created first because the guest mapper needs the new zone's id to attach the
        // password to it. createBrabeTec checks the description again, which means the dashboard
        // is fetched three times before anything is written.
        return createBrabeTec(brabeTec = request).run {
            wifiCreateGuestPasswordDomainToDataModelMapper.map(
                GuestBrabeTecMapper.MapperInput(
                    request,
                    brabeTecId = id
                )
            )
        }.run {
            // The source's reply is a collection of password data models, and each one is mapped
            // with a device list read inside the lambda.
            wifiPasswordSource.createWifiPassword(this).map { dataModel ->
                mapPassword(
                    password = dataModel,
                    devices = deviceSource.get().first()
                )
            }
        }.also {
            // This refresh only runs if zone creation, password creation and mapping all
            // succeeded. An exception at any earlier step skips it.
            locationCapabilitiesSource.refresh()
        }
    }

    /**
     * Deletion does no duplicate or existence check. Whatever passwords the source returns are
     * mapped and passed back.
     */
    override suspend fun deleteWifiPassword(
        request: WifiPasswordRequestDomainModel
    ): List<BrabeTecPasswordDomainModel> =
        wifiDeletePasswordDomainToDataModelMapper.map(
            request
        ).run {
            wifiPasswordSource.deleteWifiPassword(this).map { dataModel ->
                mapPassword(
                    password = dataModel,
                    devices = deviceSource.get().first()
                )
            }
        }

    override suspend fun createWifiPassword(
        request: WifiPasswordRequestDomainModel
    ): List<BrabeTecPasswordDomainModel> {
        // Every key in every zone is compared, so an encryption key that is already used anywhere
        // causes a rejection.
        if (isExistingPassword(encryptionKey = request.encryptionKey)) {
            throw DuplicatedPasswordDomainException()
        }
        return wifiCreatePasswordDomainToDataModelMapper.map(request).run {
            wifiPasswordSource.createWifiPassword(this).map { dataModel ->
                mapPassword(
                    password = dataModel,
                    devices = deviceSource.get().first()
                )
            }
        }.also {
            // As in createGuestWifiPassword, the refresh happens only after the returned passwords
            // have all been mapped.
            locationCapabilitiesSource.refresh()
        }
    }

    override suspend fun updateWifiPassword(
        request: WifiPasswordRequestDomainModel
    ): List<BrabeTecPasswordDomainModel> {
        // For example, if key 5 holds "abc", updating key 5 to "abc" passes the check. If key 7
        // also holds "abc", the same update is rejected.
        if (isExistingPasswordExcludingId(
                id = request.keyId,
                encryptionKey = request.encryptionKey
            )
        ) {
            throw DuplicatedPasswordDomainException()
        }
        return wifiUpdatePasswordDomainToDataModelMapper.map(request).run {
            wifiPasswordSource.updateWifiPassword(this).map { dataModel ->
                mapPassword(
                    password = dataModel,
                    devices = deviceSource.get().first()
                )
            }
        }
    }

    /**
     * Looks for a zone that holds the key and then for the key inside that zone. Both must be
     * found for the details to be mapped, and if either is missing the block yields null and the
     * elvis throws.
     */
    override suspend fun wifiPassword(keyId: Int) = wifiPasswordData().let { wifiDashboard ->
        val brabeTec = findBrabeTecByEntryId(
            accessZones = wifiDashboard.accessZones,
            id = keyId
        )
        val password = brabeTec?.keys?.find { it.id == keyId }

        if (password != null && brabeTec != null) {
            // Devices set on the key itself are passed as specific devices. The zone's accessible
            // devices are passed as inherited devices.
            brabeTecDomainModelToPasswordDetailsDomainMapper.map(
                PasswordDevicesInput(
                    password = password,
                    description = brabeTec.description,
                    specificDevices = password.devices,
                    inheritedDevices = brabeTec.accessibleDevices
                )
            )
        } else {
            null
        }
    } ?: error("There is no password for this key id.")

    /**
     * Suspends until both the dashboard flow and the device flow have each emitted once, then uses
     * only those first values. Every duplicate check and lookup in this class goes through here.
     */
    override suspend fun wifiPasswordData(): WifiDashboard =
        wifiDashboardDataToDomainMapper.map(
            WifiDashboardDataToDomainMapper.MapperInput(
                wifiDashboard = wifiPasswordSource.get().first(),
                devices = deviceSource.get().first()
            )
        )

    /**
     * Reads a boolean from cloud configuration without suspending, unlike the other queries.
     */
    override fun isSharePasswordEnabled(): Boolean =
        cloudConfigurationAccessor.getBoolean(LegacyConfigKey.SharePasswordEnabledKey.INSTANCE)

    /**
     * Fetches the feature states for the resolver and lets the capability checker decide from
     * them.
     */
    override suspend fun isCyviVanCapable(): Boolean =
        FeatureCapabilityChecker.isFeatureCapable(
            featureStateSource.fetchStates(
                CyviVanFeatureResolver
            )
        )

    /**
     * Flattens the keys of all zones into one list and looks for an exact string match. An empty
     * dashboard gives false.
     */
    suspend fun isExistingPassword(encryptionKey: String): Boolean =
        wifiPasswordData().let { dashboard ->
            dashboard.accessZones.map { brabeTecDomainModel ->
                brabeTecDomainModel.keys
            }.flatten().any { passwordItem ->
                passwordItem.encryptionKey == encryptionKey
            }
        }

    /**
     * Same as isExistingPassword, but the key whose id equals the given id is ignored. This lets
     * an update keep its current encryption key.
     */
    suspend fun isExistingPasswordExcludingId(
        id: Int,
        encryptionKey: String
    ): Boolean =
        wifiPasswordData().let { dashboard ->
            dashboard.accessZones.map { brabeTecDomainModel ->
                brabeTecDomainModel.keys
            }.flatten().any { passwordItem ->
                passwordItem.encryptionKey == encryptionKey && passwordItem.id != id
            }
        }

    /**
     * Uses exact, case-sensitive string equality, so descriptions that differ only in case or
     * spacing do not count as duplicates.
     */
    suspend fun isExistingDescription(description: String): Boolean =
        wifiPasswordData().let { dashboard ->
            dashboard.accessZones.any { brabeTecDomainModel ->
                brabeTecDomainModel.description == description
            }
        }

    /**
     * Used by updateBrabeTec. The zone being updated is excluded by id, so only other zones can
     * conflict.
     */
    suspend fun isExistingDescriptionExcludingId(id: Int, description: String): Boolean =
        wifiPasswordData().let { dashboard ->
            dashboard.accessZones.any { brabeTecDomainModel ->
                brabeTecDomainModel.description == description && brabeTecDomainModel.id != id
            }
        }

    /**
     * Combines a single password data model with the given device collection into the mapper's
     * input type. The password-returning methods use this for each item.
     */
    fun mapPassword(
        password: BrabeTecPasswordDataModel,
        devices: Collection<DeviceDataModel>
    ): BrabeTecPasswordDomainModel =
        brabeTecPasswordDataToDomainMapper.map(
            BrabeTecPasswordDataToDomainMapper.MapperInput(
                brabeTecPassword = password,
                devices = devices
            )
        )

    /**
     * Combines a zone data model with the given device collection into the mapper's input type.
     * createBrabeTec and updateBrabeTec use this for their results.
     */
    fun mapBrabeTec(brabeTec: BrabeTecDashboardItem, devices: Collection<DeviceDataModel>) =
        brabeTecDataToDomainMapper.map(
            BrabeTecDataToDomainMapper.MapperInput(
                brabeTec = brabeTec,
                devices = devices
            )
        )

    // First access zone that holds a key with the given id, or null
    fun findBrabeTecByEntryId(accessZones: List<BrabeTecDetails>, id: Int) =
        accessZones.firstOrNull { brabeTec ->
            brabeTec.keys.map { data -> data.id }.find { it == id } != null
        }

}

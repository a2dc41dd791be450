/*
 * Bridges a local data-traffic client to the domain layer, turning settings changes,
 * protection-state updates and registration requests into calls on the traffic, registration,
 * device and location sources. Protection state is read from the traffic source and mapped to
 * domain values; reading it can also disable the client when the feature is off or the location is
 * in basic mode. Enabling checks first whether the client's uuid and registered location still
 * match the device list and current location identifier. If either differs, it runs the full path:
 * fetch a registration deeplink and the location identifier, enable the client, register it, then
 * publish its uuid and refresh the device list.
 */
package com.galdenix.mironex.data

import cloudconfig.CloudConfigurationAccessor
import com.galdenix.common.domain.base.extension.zip2
import com.galdenix.common.domain.base.model.exception.UnknownDomainException
import com.galdenix.mironex.domain.NoPersonAssignedDomainException
import com.galdenix.wifi.data.location.model.ServiceLevelStatusDataModel
import com.galdenix.wifi.data.mironex.MiroNexStatus.ControllerEnabledStatus
import com.galdenix.wifi.data.mironex.MiroNexStatus.MobolizeEnablementError as EnablementErrorStatus
import com.galdenix.wifi.data.mironex.MiroNexStatus.DataTrafficControllerRegisteredSuccessfully as RegisteredStatus
import com.galdenix.wifi.data.mironex.MiroNexStatus.RegisteringDataTrafficController as RegisteringStatus
import com.galdenix.wifi.data.mironex.MiroNexStatus.RegistrationDeepLinkFailure as RegistrationDeepLinkFailureStatus
import com.galdenix.wifi.data.mironex.MiroNexStatus.RegistrationDeepLinkUnknownError as RegistrationDeepLinkUnknownErrorStatus
import com.galdenix.wifi.data.mironex.MiroNexStatus.DataTrafficControllerRegistrationFailure as RegistrationFailureStatus
import com.galdenix.wifi.data.mironex.MiroNexStatus.VpnPermissionDeniedStatus
import com.galdenix.wifi.data.mironex.MiroNexStatus.VpnProtectionStateSetting as VpnProtectionStateSettingStatus
import locationsource.CurrentLocationSource
import datatraffic.DataTrafficRegistrationSource
import datatraffic.DataTrafficSource
import mironex.ProtectionStateResult as ProtectionState
import deeplink.DeeplinkError
import deeplink.DeeplinkResult
import deeplink.GetRegistrationDeeplinkRequestDataModel
import devicesource.DeviceSource
import torrenix.TorreNixConfigurationAccessor
import app.domain.repository.CoroutineDispatchers
import enablementmapper.EnablementResultDataToDomainMapper
import cloud.CloudFeature as LocationFeature
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import locationidentifier.LocationIdentifierSource
import app.tracing.Logger2
import logidentifier.Identifier.LocationIdentifier
import configuration.NetworkClientConfigurationAccessor
import outsidehomemapper.MiroNexDeviceSettingsRequestToDataMapper
import outsidehomemapper.ProtectionStateDataToDomainMapper
import app.jalrolio.domain.JalroLioError
import app.jalrolio.domain.MiroNexDeviceSettingsRequestDomainModel
import app.jalrolio.domain.MiroNexState
import app.jalrolio.domain.JalroLioResult
import outsidehomemodel.UpdateMiroNexSettingsResult
import outsidehomerepository.MiroNexRepository
import settingsrepository.DataTrafficClientRepository
import result.EnablementResult
import result.OperationResult
import result.RequestResult
import network.thisdevice.SystemNetworkDataSource

class MiroNexDataRepository(
    private val miroNexLocationIdentifierSource: LocationIdentifierSource,
    private val systemNetworkDataSource: SystemNetworkDataSource,
    private val currentLocationSource: CurrentLocationSource,
    private val deviceSettingsRequestToDataMapper: MiroNexDeviceSettingsRequestToDataMapper,
    private val protectionStateDataToDomainMapper: ProtectionStateDataToDomainMapper,
    private val deviceSource: DeviceSource,
    private val coroutineContextProvider: CoroutineDispatchers,
    private val torreNixConfigurationAccessor: TorreNixConfigurationAccessor,
    private val networkClientConfigurationAccessor: NetworkClientConfigurationAccessor,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val enablementResultDataToDomainMapper: EnablementResultDataToDomainMapper,
    private val dataTrafficSource: DataTrafficSource,
    private val dataTrafficRegistrationSource: DataTrafficRegistrationSource,
    private val logger: Logger2
) : MiroNexRepository, DataTrafficClientRepository {

    /**
     * The feature gate comes from configuration alone; vpnProtectionState disables the client
     * whenever this returns false.
     */
    override suspend fun isEnabled() =
        torreNixConfigurationAccessor.isMiroNexEnabled()

    override suspend fun protectionState() = dataTrafficSource.observe()
        .onEach {
            // A NoState emission only triggers a device-list refresh and is then dropped by the
            // type filter, so collectors see only mapped ProtectionState values.
            if (it is ProtectionState.NoState) {
                deviceSource.refresh()
            }
        }
        .filterIsInstance<ProtectionState.ProtectionState>()
        .map {
            protectionStateDataToDomainMapper.map(it.state)
        }

    override suspend fun updateMiroNexSettings(
        settings: MiroNexDeviceSettingsRequestDomainModel
    ): UpdateMiroNexSettingsResult {
        // When the MAC resolves to this phone's own client, the change is applied locally through
        // setEnabled; any other device gets a remote settings update instead.
        if (isCurrentDeviceUuid(settings.deviceMacAddress)) {
            return when (dataTrafficSource.setEnabled(settings.miroNexEnabled)) {
                is EnablementResult.Success -> {
                    // Re-evaluating here can still disable the client just enabled, when the gate
                    // is off or the location is basic; the returned state is not used.
                    vpnProtectionState()
                    UpdateMiroNexSettingsResult.Success
                }

                is EnablementResult.PermissionDenied -> {
                    UpdateMiroNexSettingsResult.PermissionDenied
                }

                is EnablementResult.Failure -> {
                    UpdateMiroNexSettingsResult.Failure()
                }
            }
        } else {
            // The device list is refreshed so later reads show the new settings; this branch
            // returns Success whatever the update call does.
            dataTrafficSource.updateDeviceSettings(deviceSettingsRequestToDataMapper.map(settings = settings))
            deviceSource.refresh()
            return UpdateMiroNexSettingsResult.Success
        }
    }

    /**
     * This phone's client sends the report, its text naming the client's uuid and the protection state it is in.
     */
    override suspend fun submitProblemReport(): Boolean {
        // A failed uuid fetch leaves the uuid part of the report blank; the state part is the
        // class name of the current protection state, such as NoState.
        val uuid = (dataTrafficSource.fetchUuid() as? RequestResult.Success)?.uuid.orEmpty()
        return dataTrafficSource.submitProblemReport(
            report = "uuid=$uuid protectionState=${dataTrafficSource.currentProtectionState()::class.simpleName}"
        )
    }

    override suspend fun vpnProtectionState(): MiroNexState {
        // Gate off means the client is disabled and Disabled is reported; nothing else is read.
        val miroNexState = if (!isEnabled()) {
            dataTrafficSource.disable()
            MiroNexState.Disabled
        } else {
            // This suspends until the location source emits a non-null location, because
            // isBasicMode filters out nulls and first waits for a value.
            if (isBasicMode().first()) {
                dataTrafficSource.setEnabled(enabled = false)
            }
            // The state is read after a possible basic-mode disable, so it reflects that change,
            // yet the result is still wrapped as Enabled.
            val protectionState = dataTrafficSource.currentProtectionState()
            MiroNexState.Enabled(
                protectionState = protectionStateDataToDomainMapper.map(
                    protectionStateDataModel = protectionState
                )
            )
        }
        // Every call logs the resulting setting, on both the enabled and the disabled path.
        logger.log(
            instance = VpnProtectionStateSettingStatus(
                protectionStateSetting = miroNexState
            )
        )
        return miroNexState
    }

    internal suspend fun initializeDataTrafficController(): JalroLioResult {
        // zip2 runs the deeplink request and the first location identifier through the dispatchers
        // and pairs both results, so the identifier is fetched even when the deeplink later fails.
        val result = zip2(
            coroutineContextProvider = coroutineContextProvider,
            first = {
                dataTrafficRegistrationSource.getRegistrationDeeplink(
                    GetRegistrationDeeplinkRequestDataModel(
                        lanIpV4 = systemNetworkDataSource.getLocalIp(),
                        lanIpV6 = systemNetworkDataSource.getLocalDomain()
                    )
                )
            },
            second = { miroNexLocationIdentifierSource.get().first() }
        ) { registrationResult, locationIdentifierResult ->
            Pair(registrationResult, locationIdentifierResult)
        }

        return when (val deeplinkResult = result.first) {
            is DeeplinkResult.Success -> {
                // The location identifier is used only here, for logging and registration.
                val locationIdentifier = result.second
                logger.log(
                    instance = LocationIdentifier(locationIdentifier = locationIdentifier)
                )
                enableAndRegisterDataTrafficLocalSource(
                    registrationDeeplink = deeplinkResult.deeplink,
                    locationIdentifier = locationIdentifier
                )
            }

            is DeeplinkResult.Failure -> {
                val deeplinkError = deeplinkResult.cause
                logger.log(
                    instance = RegistrationDeepLinkFailureStatus(
                        cause = deeplinkError.toString()
                    )
                )
                // A network error maps to Loading rather than Failure; the other two causes become
                // typed Failures wrapping the original throwable.
                when (deeplinkError) {
                    is DeeplinkError.MiroNexNetwork -> JalroLioResult.Loading
                    is DeeplinkError.NoPersonAssigned -> {
                        JalroLioResult.Failure(
                            cause = JalroLioError.NoPersonAssigned(
                                exception = NoPersonAssignedDomainException(
                                    throwable = deeplinkError.throwable
                                )
                            )
                        )
                    }

                    is DeeplinkError.GetDeeplinkUnknownError -> {
                        // Only the unknown case is logged as an error with its throwable, on top
                        // of the failure status logged above.
                        val error = deeplinkError.throwable
                        logger.logError(
                            message = RegistrationDeepLinkUnknownErrorStatus(
                                throwable = error
                            ),
                            throwable = deeplinkError.throwable
                        )
                        JalroLioResult.Failure(
                            cause = JalroLioError.GetDeeplinkUnknownError(
                                exception = UnknownDomainException(
                                    throwable = error
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * The flag is read again for each emitted location, so a config change shows up on the next
     * emission.
     */
    private suspend fun isBasicMode(): Flow<Boolean> = currentLocationSource.get()
        .filterNotNull()
        .map { currentLocation ->
            when {
                // With the BASIC_MODE flag off, this is always false. With it on, only BASIC
                // yields true.
                !cloudConfigurationAccessor.getBoolean(LocationFeature.BASIC_MODE) -> {
                    false
                }

                else -> {
                    // The when covers all three service levels, so FULL and NONE both yield false.
                    when (currentLocation.serviceLevelStatusDataModel) {
                        ServiceLevelStatusDataModel.NONE -> {
                            false
                        }

                        ServiceLevelStatusDataModel.BASIC -> {
                            true
                        }

                        ServiceLevelStatusDataModel.FULL -> {
                            false
                        }
                    }
                }
            }
        }

    private suspend fun isCurrentDeviceUuid(macAddress: String): Boolean {
        // If no device in the first emitted list has this MAC, the predicate first finds no match
        // and throws, so callers must pass a MAC from the device list.
        val deviceMacAddressUuid = deviceSource.get()
            .first()
            .first {
                it.macAddress == macAddress
            }
            .miroNex
            .uuid
        // A failed uuid fetch gives an empty string, which matches only a device whose own uuid is
        // empty.
        val uuid = (dataTrafficSource.fetchUuid() as? RequestResult.Success)?.uuid.orEmpty()
        return deviceMacAddressUuid == uuid
    }

    private suspend fun isDeviceUuidUpToDate(uuid: String): Boolean =
        if (uuid.isEmpty()) {
            false
        } else {
            // True when any device in the first emitted list carries this client's uuid.
            deviceSource.get()
                .first()
                .any { it.miroNex.uuid == uuid }
        }

    override suspend fun enableDataTrafficController(): JalroLioResult =
        if (requiresInitialization()) {
            initializeDataTrafficController()
        } else {
            val enablementResult = dataTrafficSource.setEnabled(enabled = true)
            enablementResultDataToDomainMapper.map(dataModel = enablementResult)
        }

    suspend fun isLocationRegistered(): Boolean {
        val networkId = networkClientConfigurationAccessor.getLocationId()
        // A null or empty location id returns false without asking the traffic source.
        return if (networkId.isNullOrEmpty()) {
            false
        } else {
            dataTrafficSource.isRegistered(locationIdentifier = networkId)
        }
    }

    private suspend fun enableAndRegisterDataTrafficLocalSource(
        registrationDeeplink: String,
        locationIdentifier: String
    ): JalroLioResult {
        // Registration runs only after the client is enabled; denied permission and failure both
        // stop before it.
        return when (dataTrafficSource.setEnabled(enabled = true)) {
            is EnablementResult.Success -> {
                logger.log(
                    instance = ControllerEnabledStatus
                )
                // The permission-requested flag is cleared on success and set on denial, so it
                // records whether the last attempt was blocked by permission.
                dataTrafficSource.setPermissionRequested(permissionRequested = false)
                registerDataTrafficLocalSourceAndSendUuid(
                    registrationDeeplink = registrationDeeplink,
                    locationIdentifier = locationIdentifier
                )
            }

            is EnablementResult.PermissionDenied -> {
                logger.log(instance = VpnPermissionDeniedStatus)
                dataTrafficSource.setPermissionRequested(permissionRequested = true)
                // Denial yields Idle rather than Failure.
                JalroLioResult.Idle
            }

            is EnablementResult.Failure -> {
                logger.logError(
                    message = EnablementErrorStatus(),
                    throwable = Exception("Failed to enable Mobolize: enablementResult.errorCode")
                )
                JalroLioResult.Failure(
                    cause = JalroLioError.EnablementError()
                )
            }
        }
    }

    private suspend fun registerDataTrafficLocalSourceAndSendUuid(
        registrationDeeplink: String,
        locationIdentifier: String
    ): JalroLioResult {
        logger.log(
            instance = RegisteringStatus(
                registrationDeeplinkUrl = registrationDeeplink,
                locationIdentifier = locationIdentifier
            )
        )
        // Registration links the client to the location identifier fetched alongside the deeplink.
        return when (dataTrafficRegistrationSource.register(
                registrationDeepLink = registrationDeeplink,
                locationIdentifier = locationIdentifier
            )
        ) {
            is OperationResult.Success -> {
                // The uuid is null when the fetch fails, and it is logged and sent on as null.
                val uuid = (dataTrafficSource.fetchUuid() as? RequestResult.Success)?.uuid
                logger.log(instance = RegisteredStatus(uuid = uuid))
                // The uuid is published with the local IP and domain, then the device list is
                // refreshed so isDeviceUuidUpToDate can find it on the next check.
                dataTrafficSource.updateDeviceIdentifier(uuid, systemNetworkDataSource.getLocalIp(), systemNetworkDataSource.getLocalDomain())
                deviceSource.refresh()
                // Success yields Empty, the only result carrying no state or error.
                JalroLioResult.Empty
            }

            is OperationResult.Failure -> {
                logger.logError(
                    message = RegistrationFailureStatus(),
                    throwable = Exception("Mobolize registration failed. Error code: 0")
                )
                // The client enabled just before is switched off again, so a failed registration
                // does not leave it enabled.
                dataTrafficSource.setEnabled(enabled = false)
                JalroLioResult.Failure(cause = JalroLioError.RegistrationError())
            }
        }
    }

    /** Registering by hand (the user's tap on the card) is the full initialization. */
    override suspend fun manuallyRegisterDataTrafficClient(): JalroLioResult = initializeDataTrafficController()

    /**
     * Each check fetches uuid, device list, registered identifier and current identifier afresh;
     * none is cached.
     */
    internal suspend fun requiresInitialization(): Boolean {
        val uuid = (dataTrafficSource.fetchUuid() as? RequestResult.Success)?.uuid.orEmpty()
        val isUuidUpToDate = isDeviceUuidUpToDate(uuid)
        val registeredLocationIdentifier = dataTrafficRegistrationSource.registeredLocationIdentifier()
        val locationIdentifier = miroNexLocationIdentifierSource.get().first()
        // Initialization is skipped only when both hold. Example: uuid u1 is in the device list
        // but the registered identifier is L1 while the current one is L2, so this returns true
        // and enableDataTrafficController re-registers.
        return !(isUuidUpToDate && registeredLocationIdentifier == locationIdentifier)
    }
}

/*
 * Builds the security-settings model for one scope (the whole location, an unspecified person, a
 * named person or a single device). It first maps the legacy identity to the newer Identity, then
 * gathers seven values through zip7 and picks one DeviceSecurityModel variant. Settings, location,
 * private mode, remote access protection and the MiroNex flag are requested for every identity.
 * The name and person-assignment lookups depend on the identity kind.
 */
package com.galdenix.wifi.domain.settings.torrenix.usecase

import com.galdenix.common.domain.base.extension.zip7
import com.galdenix.wifi.domain.location.model.ServiceLevelStatus
import app.domain.repository.CoroutineDispatchers
import app.network.access.DeviceRepository
import app.device.identity.Identity
import app.device.identity.LegacyIdentity
import kotlinx.coroutines.CoroutineScope
import locationsetup.LocationSetupRepository
import personrepository.PersonRepository
import app.domain.security.DeviceSecurityModel
import app.domain.security.PersonAssignmentDomainModel
import settingsmapper.GetDigitalSecuritySettingsRequestToDataContextMapper
import torrenix.TorreNixSettingsRepository as DigitalSecuritySettingsRepository
import wifirepository.WifiNetworkRepository

class GetTorreNixSettingsUseCaseImpl(
    private val torreNixSettingsRepository: DigitalSecuritySettingsRepository,
    private val getTorreNixSettingsRequestToDataContextMapper: GetDigitalSecuritySettingsRequestToDataContextMapper,
    private val deviceRepository: DeviceRepository,
    private val locationSetupRepository: LocationSetupRepository,
    private val personRepository: PersonRepository,
    private val wifiNetworkRepository: WifiNetworkRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetTorreNixSettingsUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        identity: LegacyIdentity,
        scope: CoroutineScope
    ): DeviceSecurityModel {
        // Each legacy case maps one-to-one onto an Identity case. Person ids and MAC addresses are
        // carried over unchanged. This converted context goes to the repositories and helpers,
        // while the original legacy identity still chooses the result variant below.
        val context = when (identity) {
            is LegacyIdentity.LegacyEmpty -> Identity.Empty
            is LegacyIdentity.LegacyPersonIdentity.LegacyUnspecified -> Identity.PersonIdentity.Unspecified
            is LegacyIdentity.LegacyPersonIdentity.LegacyPerson -> Identity.PersonIdentity.Person(identity.personId)
            is LegacyIdentity.LegacyDevice -> Identity.Device(identity.macAddress)
        }
        // All seven lambdas run for every identity, and their results reach the final lambda in
        // the listed order. Remote access protection is therefore fetched even though only the
        // empty-identity branch uses it.
        return coroutineContextProvider.zip7(
            { torreNixSettingsRepository.getTorreNixSettings(context) },
            { locationSetupRepository.currentLocation() },
            { personAssignment(context) },
            { wifiNetworkRepository.privateMode() },
            { deviceOrPersonName(context) },
            { torreNixSettingsRepository.getRemoteAccessProtection() },
            { torreNixSettingsRepository.isMiroNexEnabled() }
        ) { settings, location, personAssignment, privateMode, name, remoteAccessProtection, miroNex ->
            val isBasic = location.serviceLevelStatus != ServiceLevelStatus.FULL
            // Any service level other than FULL sets basic mode. The branches compare the legacy
            // identity, not the mapped context.
            when {
                // The empty identity is the only branch that carries remoteAccessProtection into
                // the model.
                identity == LegacyIdentity.LegacyEmpty -> {
                    DeviceSecurityModel.Location(
                        locationName = location.name,
                        remoteAccessProtection = remoteAccessProtection,
                        isBasicMode = isBasic,
                        settings = settings,
                        privateMode = privateMode,
                        isFlexLocation = location.isFlexLocation,
                        isMiroNexEnabled = miroNex
                    )
                }

                // An unspecified person gets a location-level model without remote access
                // protection. For this identity the name lookup returns "" and goes unused.
                identity == LegacyIdentity.LegacyPersonIdentity.LegacyUnspecified -> {
                    DeviceSecurityModel.LocationSecurityModel.Location(
                        locationName = location.name,
                        isBasicMode = isBasic,
                        settings = settings,
                        privateMode = privateMode,
                        isFlexLocation = location.isFlexLocation,
                        isMiroNexEnabled = miroNex
                    )
                }

                // Here name holds the person's name, which deviceOrPersonName looks up by
                // personId.
                identity is LegacyIdentity.LegacyPersonIdentity.LegacyPerson -> {
                    DeviceSecurityModel.LocationSecurityModel.Person(
                        locationName = location.name,
                        personName = name,
                        isBasicMode = isBasic,
                        settings = settings,
                        privateMode = privateMode,
                        isFlexLocation = location.isFlexLocation,
                        isMiroNexEnabled = miroNex
                    )
                }

                // This is the only branch that uses personAssignment, and here name holds the
                // device's name.
                identity is LegacyIdentity.LegacyDevice -> {
                    DeviceSecurityModel.Device(
                        personAssignmentDomainModel = personAssignment,
                        deviceName = name,
                        isBasicMode = isBasic,
                        settings = settings,
                        privateMode = privateMode,
                        isFlexLocation = location.isFlexLocation,
                        isMiroNexEnabled = miroNex
                    )
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * For a device, the device is loaded by MAC address. A null personId yields Unassigned, and
     * otherwise the person is fetched and wrapped in Assigned. Empty and person identities return
     * Unassigned without any repository call.
     */
    private suspend fun personAssignment(identity: Identity): PersonAssignmentDomainModel = when (identity) {
        Identity.Empty,
        is Identity.PersonIdentity -> PersonAssignmentDomainModel.Unassigned
        is Identity.Device -> {
            deviceRepository.getDevice(identity.macAddress).personId
                ?.let { personId ->
                    val person = personRepository.person(personId)
                    PersonAssignmentDomainModel.Assigned(person)
                }
                ?: PersonAssignmentDomainModel.Unassigned
        }
    }

    /**
     * Device names come from the device repository and person names from the person repository.
     * Empty and Unspecified give "". For a device identity, getDevice is called twice per request:
     * once here and once in personAssignment.
     */
    private suspend fun deviceOrPersonName(identity: Identity): String = when (identity) {
        is Identity.Device -> deviceRepository.getDevice(identity.macAddress).name
        is Identity.PersonIdentity.Person -> personRepository.person(identity.personId).name
        Identity.Empty,
        Identity.PersonIdentity.Unspecified -> ""
    }
}

/*
 * Each read picks a SecuritySettingsService endpoint from the kind of Identity, then runs the
 * answer through two mappers, API to data and then data to domain. Updates first wait for the
 * current location and map the request to data, then to one of two API shapes. The device and
 * person endpoints share one mapper, and the location and unassigned-devices endpoints share the
 * location mapper. Remote access protection comes from TorreNixService and is folded straight into
 * the domain model, without those mappers.
 */
package torrenix

import app.device.identity.Identity
import app.domain.security.ConfigurationStateDomain
import app.domain.security.RemoteAccessProtectionSettingsDomainModel
import app.domain.security.TorreNixSettingsDomainModel
import app.domain.security.UpdateTorreNixSettingsRequestDomainModel
import app.quarantine2.DeviceDataToDomainMapper
import app.quarantine2.DeviceProfileMapper
import com.galdenix.common.domain.exception.ForbiddenAccessDomainException
import com.galdenix.common.logger.getGlobalLogger
import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import com.galdenix.torrenix.data.datasource.remote.model.RemoteAccessProtectionModeRealizedTypeApiModel
import com.galdenix.torrenix.data.datasource.remote.model.RemoteAccessProtectionModeTypeApiModel
import com.galdenix.torrenix.data.datasource.remote.service.SecuritySettingsService
import com.galdenix.torrenix.data.datasource.remote.service.TorreNixService
import com.galdenix.wifi.data.person.exception.PersonNotFoundDataException
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import locationsource.CurrentLocationSource
import torrenix.mapper.SecuritySettingsUpdateMapper
import torrenix.mapper.UpdateSecuritySettingsContentMapper
import torrenix.mapping.SecuritySettingsMapper

/**
 * Reads and changes the digital security settings of the location (Empty), its unassigned devices
 * (Unspecified), a person or a device through their security policy endpoints.
 */
class TorreNixSettingsRemoteRepository(
    private val securitySettingsService: SecuritySettingsService,
    private val currentLocationSource: CurrentLocationSource,
    private val securityPolicyApiToDataMapper: SecuritySettingsMapper,
    private val securityPolicyDataToDomainMapper: DeviceProfileMapper,
    private val updateTorreNixSettingsRequestDomainToDataMapper: DeviceDataToDomainMapper,
    private val updateTorreNixSettingsRequestDataToApiMapper: UpdateSecuritySettingsContentMapper,
    private val updateTorreNixSettingsRequestDataToLocationApiMapper: SecuritySettingsUpdateMapper,
    private val torreNixService: TorreNixService,
    private val torreNixConfigurationAccessor: TorreNixConfigurationAccessor,
) : TorreNixSettingsRepository {

    /** A 404 for a person becomes PersonNotFoundDataException; other API errors pass as they are. */
    override suspend fun getTorreNixSettings(identity: Identity): TorreNixSettingsDomainModel {
        // This when has no else branch, so a new Identity subtype will not compile here until it
        // gets an endpoint. Only the device answer is unwrapped through .securityPolicy; the other
        // three endpoints answer the policy itself.
        val securityPolicy = when (identity) {
            is Identity.Device -> securitySettingsService.deviceSecurityPolicy(identity.macAddress).securityPolicy
            Identity.Empty -> securitySettingsService.locationSecurityPolicy()
            Identity.PersonIdentity.Unspecified -> securitySettingsService.unassignedDevicesSecurityPolicy()
            is Identity.PersonIdentity.Person -> try {
                securitySettingsService.personSecurityPolicy(identity.personId)
            } catch (exception: ErrorResponseApiException) {
                // The API exception is passed into PersonNotFoundDataException, and the other
                // identities get no such translation, so their 404s surface as
                // ErrorResponseApiException.
                if (exception.code == 404) throw PersonNotFoundDataException(exception)
                else throw exception
            }
        }
        // The API mapper runs first and its data result feeds the domain mapper, the same chain
        // for all four identities.
        return securityPolicyDataToDomainMapper.map(securityPolicyApiToDataMapper.map(securityPolicy))
    }

    /**
     * Nothing is sent for a flex location. A forbidden answer is logged and swallowed; any other
     * failure propagates.
     */
    override suspend fun updateTorreNixSettings(request: UpdateTorreNixSettingsRequestDomainModel) {
        // Suspends until the location source emits a non-null location and takes that first one,
        // so with no location the update waits.
        val currentLocation = currentLocationSource.get().filterNotNull().first()
        // Returning here happens before any mapping, so for a flex location the request is not
        // even converted.
        if (currentLocation.isFlexLocation) return
        // This mapping sits outside the try, so a failure here propagates rather than being
        // logged.
        val data = updateTorreNixSettingsRequestDomainToDataMapper.map(request)
        try {
            // Only the request's dataContext picks the endpoint; Device and Person use
            // updateTorreNixSettingsRequestDataToApiMapper.
            when (val identity = request.dataContext) {
                is Identity.Device -> securitySettingsService.updateDeviceSettings(
                    identity.macAddress, updateTorreNixSettingsRequestDataToApiMapper.map(data)
                )
                // Empty and Unspecified both use the location-shaped mapper, each with its own
                // endpoint.
                Identity.Empty -> securitySettingsService.updateLocationSettings(
                    updateTorreNixSettingsRequestDataToLocationApiMapper.map(data)
                )
                is Identity.PersonIdentity.Person -> securitySettingsService.updatePersonSettings(
                    identity.personId, updateTorreNixSettingsRequestDataToApiMapper.map(data)
                )
                Identity.PersonIdentity.Unspecified -> securitySettingsService.updateUnassignedDevicesSettings(
                    updateTorreNixSettingsRequestDataToLocationApiMapper.map(data)
                )
            }
        } catch (e: ForbiddenAccessDomainException) {
            // Only ForbiddenAccessDomainException is caught, and the caller then sees a normal
            // return with nothing sent.
            getGlobalLogger().e("Could not update Digital Shield Settings: $e")
        }
    }

    /**
     * GET securityPolicy/remoteConnections, mapped as TorreNixRemoteAccessMapper and
     * TorreNixRemoteAccessStateMapper do (API -> data -> domain) in one step: the realized mode
     * wins; the configured mode is read only when none is realized (auto counts as disabled).
     */
    override suspend fun getRemoteAccessProtection(): RemoteAccessProtectionSettingsDomainModel {
        // checkNotNull throws IllegalStateException when the service answers null, so a missing
        // policy fails the call.
        val policy = checkNotNull(torreNixService.locationRemoteAccessProtectionSecurityPolicy())
        return RemoteAccessProtectionSettingsDomainModel(
            isRemoteAccessProtectionEnabled = when (policy.modeRealized) {
                // The flag is true only for a realized ENABLE or HIGH_RISK_ONLY. For example,
                // modeRealized null with mode ENABLE gives isRemoteAccessProtectionEnabled false
                // but configuration Enabled.
                RemoteAccessProtectionModeRealizedTypeApiModel.ENABLE,
                RemoteAccessProtectionModeRealizedTypeApiModel.HIGH_RISK_ONLY -> true
                else -> false
            },
            configuration = when (policy.modeRealized) {
                // When a realized mode is present, it alone decides the configuration and
                // policy.mode is never read.
                RemoteAccessProtectionModeRealizedTypeApiModel.ENABLE -> ConfigurationStateDomain.Enabled
                RemoteAccessProtectionModeRealizedTypeApiModel.HIGH_RISK_ONLY -> ConfigurationStateDomain.HighRiskOnly
                RemoteAccessProtectionModeRealizedTypeApiModel.DISABLE -> ConfigurationStateDomain.Disabled
                // The inner when lists all four configured modes with no else branch, so a new API
                // value needs its own branch here.
                null -> when (policy.mode) {
                    RemoteAccessProtectionModeTypeApiModel.AUTO,
                    RemoteAccessProtectionModeTypeApiModel.DISABLE -> ConfigurationStateDomain.Disabled
                    RemoteAccessProtectionModeTypeApiModel.ENABLE -> ConfigurationStateDomain.Enabled
                    RemoteAccessProtectionModeTypeApiModel.HIGH_RISK_ONLY -> ConfigurationStateDomain.HighRiskOnly
                }
            }
        )
    }

    /**
     * Delegates to the configuration accessor; no service call is made from this class.
     */
    override suspend fun isMiroNexEnabled(): Boolean = torreNixConfigurationAccessor.isMiroNexEnabled()
}

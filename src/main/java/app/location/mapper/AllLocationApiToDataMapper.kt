/*
 * Turns one location record from the all-locations API into a LocationDataModel. Enum-like fields
 * go through the injected service-level, onboarding-status and profile-type mappers, and the
 * onboarding time is converted to epoch milliseconds by EpochMillisConverter. Missing summary data
 * falls back to defaults instead of failing, so a record without a summary still maps.
 */
package app.location.mapper

import androidx.fragment.app.orFalse
import androidx.fragment.app.orZero
import app.timezone.EpochMillisConverter
import com.galdenix.wifi.data.location.model.LocationDataModel
import com.galdenix.wifi.data.location.model.LocationTypeDataModel
import com.galdenix.wifi.data.location.model.remote.AllLocationApiModel.AccessTypeApiModel as AccountAccessTypeApiModel
import com.galdenix.wifi.data.location.model.remote.AllLocationApiModel
import com.galdenix.wifi.data.location.model.remote.LocationApiModel.ServiceLevelsApiModel
import com.galdenix.wifi.data.location.model.remote.SummaryApiModel.ConnectionState
import com.galdenix.wifi.data.location.model.remote.SummaryApiModel.OnBoardingStatus
import mapper.DomainMapper
class AllLocationApiToDataMapper(
    private val serviceLevelApiToDataModelMapper: ServiceLevelApiToDataModelMapper,
    private val onboardingStatusApiToDataModelMapper: OnboardingStatusApiToDataMapper,
    private val profileTypeApiToDataModelMapper: ProfileTypeFromApiMapper,
    private val localDateTimeToLongMapper: EpochMillisConverter,
) : DomainMapper<AllLocationApiModel, LocationDataModel>() {
    override fun map(input: AllLocationApiModel): LocationDataModel {

        // With no service level, NONE is used, which the service level mapper then turns into
        // ServiceLevelStatusDataModel.NONE.
        val serviceLevelStatus =
            input.serviceLevel?.status ?: ServiceLevelsApiModel.NONE

        val detailedSummary = input.summary?.detailedSummary
        // Only an explicit CONNECTED counts; a missing summary or any other gateway state gives
        // false.
        val isGatewayConnected = detailedSummary?.gatewayConnectionState == ConnectionState.CONNECTED
        // A missing detailed summary falls back to UNKNOWN before the onboarding mapper runs, so
        // that mapper never receives null.
        val onboardingStatusInput = detailedSummary?.onboardingStatus ?: OnBoardingStatus.UNKNOWN

        val onboardingStatus = onboardingStatusApiToDataModelMapper.map(onboardingStatusInput)
        val profileType = profileTypeApiToDataModelMapper.map(input.profile)

        // Both ADMIN and READ_ONLY map to Managed and only OWNER gives Owned; with no else branch,
        // a new access type must be added here before this compiles.
        val locationType = when (input.accessType) {
            AccountAccessTypeApiModel.ADMIN -> LocationTypeDataModel.Managed
            AccountAccessTypeApiModel.READ_ONLY -> LocationTypeDataModel.Managed
            AccountAccessTypeApiModel.OWNER -> LocationTypeDataModel.Owned
        }

        // Defaults to false when the summary, its speed-test configuration or the enable flag is
        // absent.
        val isFixedWirelessLocation =
            input.summary?.ispSpeedTestConfiguration?.enable ?: false

        // The onboarding time and provisioning flag come from a detailed summary that may be null,
        // so their nullable results go through orZero and orFalse.
        return LocationDataModel(
            id = input.id,
            name = input.name,
            serviceLevelStatusDataModel = serviceLevelStatus.let { serviceLevelApiToDataModelMapper.map(it) },
            isConnected = isGatewayConnected,
            onBoardingStatus = onboardingStatus,
            profileType = profileType,
            type = locationType,
            partnerId = input.partnerId,
            isUpriseLocation = input.isUpriseLocation,
            isFlexLocation = input.isFlexLocation,
            isIspAutoRunSpeedTestEnabled = isFixedWirelessLocation,
            onboardedAt = (detailedSummary?.onboardedAt?.let { localDateTime ->
                localDateTimeToLongMapper.toEpochMillis(localDateTime)
            }).orZero(),
            wifiNetworkProvisioned = detailedSummary?.wifiNetworkProvisioned.orFalse()
        )
    }
}

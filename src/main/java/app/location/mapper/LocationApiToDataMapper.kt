/*
 * Builds the data-layer location from a remote location response paired with a location type
 * chosen by the caller. Status-like fields go through the injected mappers and plain fields are
 * copied. Absent nested parts of the response are replaced with fixed defaults first, so the
 * delegate mappers never receive null.
 */
package app.location.mapper

import androidx.fragment.app.orFalse
import androidx.fragment.app.orZero
import com.galdenix.wifi.data.location.model.LocationDataModel
import com.galdenix.wifi.data.location.model.LocationTypeDataModel
import com.galdenix.wifi.data.location.model.remote.LocationApiModel
import com.galdenix.wifi.data.location.model.remote.SummaryApiModel
import mapper.DomainMapper
import app.timezone.EpochMillisConverter

class LocationApiToDataMapper(
    private val serviceLevelApiToDataModelMapper: ServiceLevelApiToDataModelMapper,
    private val onboardingStatusApiToDataModelMapper: OnboardingStatusApiToDataMapper,
    private val profileTypeApiToDataModelMapper: ProfileTypeFromApiMapper,
    private val localDateTimeToLongMapper: EpochMillisConverter,
) : DomainMapper<LocationApiToDataMapper.MapperInput, LocationDataModel>() {

    /**
     * Pairs the response with the location type because map takes a single argument. The type is
     * copied unchanged into the result.
     */
    data class MapperInput(
        val location: LocationApiModel,
        val locationType: LocationTypeDataModel,
    )

    /**
     * A missing service level status maps as NONE, and a missing summary or onboarding status maps
     * as UNKNOWN. A missing speed-test configuration counts as disabled. isConnected is true only
     * when a summary exists and reports CONNECTED. The time converter is called only when
     * onboardedAt is present.
     */
    override fun map(
        input: MapperInput,
    ) = LocationDataModel(
        id = input.location.id,
        name = input.location.name,
        serviceLevelStatusDataModel = serviceLevelApiToDataModelMapper.map(
            input.location.serviceLevel?.status
                ?: LocationApiModel.ServiceLevelsApiModel.NONE
        ),
        isConnected = input.location.summary?.gatewayConnectionState == SummaryApiModel.ConnectionState.CONNECTED,
        onBoardingStatus = onboardingStatusApiToDataModelMapper.map(
            input.location.summary?.onboardingStatus ?: SummaryApiModel.OnBoardingStatus.UNKNOWN
        ),
        profileType = profileTypeApiToDataModelMapper.map(input.location.profile),
        type = input.locationType,
        partnerId = input.location.partnerId,
        isUpriseLocation = input.location.isUpriseLocation,
        isFlexLocation = input.location.isFlexLocation,
        isIspAutoRunSpeedTestEnabled = input.location.ispSpeedTestConfiguration?.enable ?: false,
        onboardedAt = input.location.onboardedAt?.let { localDateTime ->
            localDateTimeToLongMapper.toEpochMillis(localDateTime)
        }.orZero(),
        wifiNetworkProvisioned = input.location.summary?.wifiNetworkProvisioned.orFalse(),
    )
}

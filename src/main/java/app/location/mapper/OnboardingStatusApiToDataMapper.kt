/*
 * Reduces the remote onboarding status to three data-layer states, and this reduction loses
 * information.
 */
package app.location.mapper

import com.galdenix.wifi.data.location.OnboardingStatusDataModel
import com.galdenix.wifi.data.location.model.remote.SummaryApiModel
import mapper.DomainMapper
class OnboardingStatusApiToDataMapper :
    DomainMapper<SummaryApiModel.OnBoardingStatus, OnboardingStatusDataModel>() {
    override fun map(
        input: SummaryApiModel.OnBoardingStatus
    ): OnboardingStatusDataModel = when (input) {
        SummaryApiModel.OnBoardingStatus.ON_BOARDING_COMPLETE ->
            OnboardingStatusDataModel.OnBoardingComplete

        SummaryApiModel.OnBoardingStatus.PODS_ADDED ->
            OnboardingStatusDataModel.PodsAdded

        // UNKNOWN, NOTIFICATION_ACCEPTED and FIRMWARE_UPGRADE all become Unknown, so these stages
        // cannot be told apart after mapping. The API mapper also passes UNKNOWN when the summary
        // or its status is missing.
        SummaryApiModel.OnBoardingStatus.UNKNOWN,
        SummaryApiModel.OnBoardingStatus.NOTIFICATION_ACCEPTED,
        SummaryApiModel.OnBoardingStatus.FIRMWARE_UPGRADE ->
            OnboardingStatusDataModel.Unknown
    }
}

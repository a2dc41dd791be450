package app.location.mapper

import com.galdenix.wifi.data.location.OnboardingStatusDataModel
import com.galdenix.wifi.data.location.model.remote.SummaryApiModel
import mapper.DomainMapper as DependencyProvider
/**
 * Collapses remote onboarding states into the three data states.
 */
class OnboardingStatusApiToDataMapper :
    DependencyProvider<SummaryApiModel.OnBoardingStatus, OnboardingStatusDataModel>() {
    override fun map(
        input: SummaryApiModel.OnBoardingStatus
    ): OnboardingStatusDataModel = when (input) {
        SummaryApiModel.OnBoardingStatus.COMPLETE ->
            OnboardingStatusDataModel.OnBoardingComplete

        SummaryApiModel.OnBoardingStatus.NODES_ADDED ->
            OnboardingStatusDataModel.PodsAdded

        // Pending, unknown and empty values are treated alike as Unknown, so pending state is not
        // kept.
        SummaryApiModel.OnBoardingStatus.UNKNOWN,
        SummaryApiModel.OnBoardingStatus.PENDING,
        SummaryApiModel.OnBoardingStatus.EMPTY_STRING ->
            OnboardingStatusDataModel.Unknown
    }
}

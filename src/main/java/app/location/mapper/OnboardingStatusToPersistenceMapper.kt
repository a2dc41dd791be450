/*
 * Converts the data-layer onboarding status into its stored form, mirroring the reading mapper
 * case for case, so a status written and read back comes out unchanged.
 */
package app.location.mapper

import com.galdenix.wifi.data.location.OnboardingStatusDataModel
import com.galdenix.wifi.data.location.model.persistence.OnboardingStatusPersistenceModel
import mapper.DomainMapper
class OnboardingStatusToPersistenceMapper: DomainMapper<OnboardingStatusDataModel, OnboardingStatusPersistenceModel>() {
    override fun map(input: OnboardingStatusDataModel): OnboardingStatusPersistenceModel {
        // Without an else branch, the compiler demands a case for any new status.
        return when (input) {
            OnboardingStatusDataModel.OnBoardingComplete -> OnboardingStatusPersistenceModel.OnBoardingComplete
            OnboardingStatusDataModel.PodsAdded -> OnboardingStatusPersistenceModel.PodsAdded
            OnboardingStatusDataModel.Unknown -> OnboardingStatusPersistenceModel.Unknown
        }
    }
}

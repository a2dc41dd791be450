/*
 * Converts the stored onboarding status into the data-layer status, one matching case for each of
 * the three persistence values.
 */
package app.location.mapper

import com.galdenix.wifi.data.location.OnboardingStatusDataModel
import com.galdenix.wifi.data.location.model.persistence.OnboardingStatusPersistenceModel
import util.reflect.DataMapper

class OnboardingStatusFromPersistenceMapper: DataMapper<OnboardingStatusPersistenceModel, OnboardingStatusDataModel>() {
    override fun mapToData(input: OnboardingStatusPersistenceModel): OnboardingStatusDataModel {
        // The when has no else branch, so adding a persistence value stops compilation until it is
        // mapped here.
        return when (input) {
            OnboardingStatusPersistenceModel.OnBoardingComplete -> OnboardingStatusDataModel.OnBoardingComplete
            OnboardingStatusPersistenceModel.PodsAdded -> OnboardingStatusDataModel.PodsAdded
            OnboardingStatusPersistenceModel.Unknown -> OnboardingStatusDataModel.Unknown
        }
    }
}

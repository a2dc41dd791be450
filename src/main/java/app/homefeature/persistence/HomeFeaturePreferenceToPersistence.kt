/*
 * Turns a SecurityCategory back into its stored preference model. Each of seven subtypes pairs
 * with the same feature type that HomeFeaturePreferenceFromPersistence maps from, so a preference
 * read and then written back keeps its type and userHidden value.
 */
package app.homefeature.persistence

import app.settings.category.SecurityCategory
import com.galdenix.residential.data.home.local.model.HomeFeatureUserPreferencePersistenceModel as HomeFeaturePreferencePersistenceModel
import com.galdenix.residential.data.home.local.model.HomeFeatureUserPreferenceTypePersistence
import mapper.DomainMapper
class HomeFeaturePreferenceToPersistence : DomainMapper<SecurityCategory, HomeFeaturePreferencePersistenceModel>() {

    override fun map(input: SecurityCategory): HomeFeaturePreferencePersistenceModel {
        // Only these seven subtypes can be stored; any other SecurityCategory reaches the else
        // branch and throws IllegalArgumentException with the input in its message, so callers
        // must keep other categories out or handle the exception. For example, a MidaNo with
        // userHidden true is saved as NETWORK_PRIORITY with userHidden true.
        return when (input) {
            is SecurityCategory.ContactUs -> HomeFeaturePreferencePersistenceModel(
                featureType = HomeFeatureUserPreferenceTypePersistence.CONTACT_US,
                userHidden = input.userHidden
            )

            is SecurityCategory.TorreNix -> HomeFeaturePreferencePersistenceModel(
                featureType = HomeFeatureUserPreferenceTypePersistence.DIGITAL_SECURITY,
                userHidden = input.userHidden
            )

            is SecurityCategory.Motion -> HomeFeaturePreferencePersistenceModel(
                featureType = HomeFeatureUserPreferenceTypePersistence.MOTION,
                userHidden = input.userHidden
            )

            is SecurityCategory.Adapt -> HomeFeaturePreferencePersistenceModel(
                featureType = HomeFeatureUserPreferenceTypePersistence.ADAPT,
                userHidden = input.userHidden
            )

            is SecurityCategory.Flex -> HomeFeaturePreferencePersistenceModel(
                featureType = HomeFeatureUserPreferenceTypePersistence.FLEX,
                userHidden = input.userHidden
            )

            is SecurityCategory.NetworkControl -> HomeFeaturePreferencePersistenceModel(
                featureType = HomeFeatureUserPreferenceTypePersistence.NETWORK_CONTROL,
                userHidden = input.userHidden
            )

            is SecurityCategory.MidaNo -> HomeFeaturePreferencePersistenceModel(
                featureType = HomeFeatureUserPreferenceTypePersistence.NETWORK_PRIORITY,
                userHidden = input.userHidden
            )

            else -> throw IllegalArgumentException("Unknown home section: $input")
        }
    }
}

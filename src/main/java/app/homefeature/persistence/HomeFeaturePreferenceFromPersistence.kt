/*
 * Converts a stored home-feature preference into the matching SecurityCategory and carries over
 * its userHidden flag. Each of the seven persisted types has one branch; DIGITAL_SECURITY becomes
 * TorreNix and NETWORK_PRIORITY becomes MidaNo. HomeFeaturePreferenceToPersistence maps the other
 * way.
 */
package app.homefeature.persistence

import app.settings.category.SecurityCategory
import com.galdenix.residential.data.home.local.model.HomeFeatureUserPreferencePersistenceModel as HomeFeaturePreferencePersistenceModel
import com.galdenix.residential.data.home.local.model.HomeFeatureUserPreferenceTypePersistence
import util.reflect.DataMapper

class HomeFeaturePreferenceFromPersistence : DataMapper<HomeFeaturePreferencePersistenceModel, SecurityCategory>() {

    override fun mapToData(input: HomeFeaturePreferencePersistenceModel): SecurityCategory {
        // The when is an expression over the enum with no else branch, so Kotlin requires it to
        // cover every constant, and a new persisted type fails to compile until it gets a branch
        // here.
        return when (input.featureType) {

            HomeFeatureUserPreferenceTypePersistence.ADAPT ->
                SecurityCategory.Adapt(input.userHidden)

            HomeFeatureUserPreferenceTypePersistence.CONTACT_US ->
                SecurityCategory.ContactUs(input.userHidden)

            HomeFeatureUserPreferenceTypePersistence.DIGITAL_SECURITY ->
                SecurityCategory.TorreNix(input.userHidden)

            HomeFeatureUserPreferenceTypePersistence.FLEX ->
                SecurityCategory.Flex(input.userHidden)

            HomeFeatureUserPreferenceTypePersistence.MOTION ->
                SecurityCategory.Motion(input.userHidden)

            HomeFeatureUserPreferenceTypePersistence.NETWORK_CONTROL ->
                SecurityCategory.NetworkControl(input.userHidden)

            HomeFeatureUserPreferenceTypePersistence.NETWORK_PRIORITY ->
                SecurityCategory.MidaNo(input.userHidden)
        }
    }
}

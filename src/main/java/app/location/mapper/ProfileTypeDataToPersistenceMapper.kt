/*
 * Maps the data-layer profile type to its persistence counterpart, Residential to Residential and
 * SmallBusiness to SmallBusiness; ProfileTypePersistenceToDataMapper reverses it.
 */
package app.location.mapper

import com.galdenix.wifi.data.location.model.ProfileTypeDataModel
import com.galdenix.wifi.data.location.model.persistence.ProfileTypePersistenceModel
import mapper.DomainMapper
class ProfileTypeDataToPersistenceMapper : DomainMapper<ProfileTypeDataModel, ProfileTypePersistenceModel>() {
    override fun map(input: ProfileTypeDataModel): ProfileTypePersistenceModel =
        when (input) {
            // No else branch, so a new data profile type will not compile until mapped.
            ProfileTypeDataModel.Residential -> ProfileTypePersistenceModel.Residential
            ProfileTypeDataModel.SmallBusiness -> ProfileTypePersistenceModel.SmallBusiness
        }
}

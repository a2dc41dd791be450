/*
 * Maps stored profile types back to the data-layer enum one to one, the inverse of
 * ProfileTypeDataToPersistenceMapper; the return type is inferred as ProfileTypeDataModel.
 */
package app.location.mapper

import com.galdenix.wifi.data.location.model.ProfileTypeDataModel
import com.galdenix.wifi.data.location.model.persistence.ProfileTypePersistenceModel
import util.reflect.DataMapper

class ProfileTypePersistenceToDataMapper: DataMapper<ProfileTypePersistenceModel, ProfileTypeDataModel>() {
    override fun mapToData(input: ProfileTypePersistenceModel) =
        when (input) {
            ProfileTypePersistenceModel.Residential -> ProfileTypeDataModel.Residential
            ProfileTypePersistenceModel.SmallBusiness -> ProfileTypeDataModel.SmallBusiness
        }
}

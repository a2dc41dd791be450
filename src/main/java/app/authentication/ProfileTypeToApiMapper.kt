/*
 * Converts a profile type data model to its API value: SmallBusiness maps to SMALL_BUSINESS and
 * Residential maps to AUTO.
 */
package app.authentication

import com.galdenix.authentication.datasource.model.ProfileTypeApiModel
import com.galdenix.authentication.datasource.model.ProfileTypeDataModel
import util.reflect.DataMapper

internal class ProfileTypeToApiMapper : DataMapper<ProfileTypeDataModel, ProfileTypeApiModel>() {
    override fun mapToData(input: ProfileTypeDataModel): ProfileTypeApiModel {
        // Exhaustive when without else, so any new data-model type must get an API value here
        // before this compiles.
        return when (input) {
            ProfileTypeDataModel.SmallBusiness -> ProfileTypeApiModel.SMALL_BUSINESS
            ProfileTypeDataModel.Residential -> ProfileTypeApiModel.AUTO
        }
    }
}

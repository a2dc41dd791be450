/*
 * Parses a deep-link profile string into a profile type data model.
 */
package app.data.mapper

import util.reflect.DataMapper
import com.galdenix.wifi.data.location.model.ProfileTypeDataModel

class ProfileTypeDeepLinkMapper: DataMapper<String, ProfileTypeDataModel>() {

    override fun mapToData(input: String): ProfileTypeDataModel {
        // Matching is exact and case-sensitive; "auto" yields Residential, and any other string
        // throws IllegalArgumentException to the caller.
        return when (input) {
            "smallbusiness" -> ProfileTypeDataModel.SmallBusiness
            "auto" -> ProfileTypeDataModel.Residential
            else -> {
                throw IllegalArgumentException("Unknown deep link profile $input")
            }
        }
    }
}

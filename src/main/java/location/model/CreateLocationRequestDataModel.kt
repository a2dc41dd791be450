/*
 * Request data to create a location, holding its name and chosen profile type.
 */
package location.model

import com.galdenix.wifi.data.location.model.ProfileTypeDataModel

data class CreateLocationRequestDataModel(
    val name: String,
    val profileType: ProfileTypeDataModel
)

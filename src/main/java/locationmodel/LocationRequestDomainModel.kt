package locationmodel

import com.galdenix.wifi.data.location.model.ProfileTypeDataModel

/** A location to create: its name and profile. */
data class LocationRequestDomainModel(
    val name: String,
    val profileType: ProfileTypeDataModel
)

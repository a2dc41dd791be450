/*
 * Reduced location model holding only a name and a profile type.
 */
package location.model

import com.galdenix.wifi.data.location.model.ProfileTypeDataModel

data class SimplifiedLocationDataModel(
    val name: String,
    val profile: ProfileTypeDataModel
)

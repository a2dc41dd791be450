/*
 * Turns the profile type into a UI status: Residential shows as active and SmallBusiness as
 * inactive, using the INSTANCE objects of each status.
 */
package app.location.mapper

import app.event.Status
import mapper.DomainMapper
import com.galdenix.wifi.data.location.model.ProfileTypeDataModel

class ProfileTypeToUiStateMapper: DomainMapper<ProfileTypeDataModel, Status>() {
    override fun map(input: ProfileTypeDataModel): Status {
        return when (input) {
            ProfileTypeDataModel.SmallBusiness -> Status.Inactive.INSTANCE
            ProfileTypeDataModel.Residential -> Status.Active.INSTANCE
        }
    }
}

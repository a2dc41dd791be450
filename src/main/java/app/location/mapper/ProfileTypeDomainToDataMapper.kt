/*
 * Chooses a profile type from a Status: only Status.Active yields Residential, and every other
 * status, of whatever kind, yields SmallBusiness.
 */
package app.location.mapper

import app.event.Status
import util.reflect.DataMapper
import com.galdenix.wifi.data.location.model.ProfileTypeDataModel

class ProfileTypeDomainToDataMapper : DataMapper<Status, ProfileTypeDataModel>() {
    override fun mapToData(input: Status): ProfileTypeDataModel =
        when (input) {
            is Status.Active -> ProfileTypeDataModel.Residential
            else -> ProfileTypeDataModel.SmallBusiness
        }
}
